/*
 * Holds final references to the views of a tabbed editing screen: a toolbar, a save button, a tab
 * layout with a pager, and frames for content and ads. A subclass supplies the views, and callers
 * read them from these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final FrameLayout adBannerFrame;
    public final FrameLayout contentFrame;
    public final Button saveButton;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final JazzyViewPager viewPager;

    /**
     * The fields are final, so each is assigned once here and callers may keep their own reference
     * to it.
     */
    public AbstractMainBinding(Object component, View root, int localFieldCount, FrameLayout adFrame, FrameLayout adBannerFrame, LinearLayout bottomLinear, FrameLayout contentFrame, Button saveButton, TabLayout tabLayout, JazzyToolbar toolbar, JazzyViewPager viewPager) {
        super(component, root, localFieldCount);

        this.adFrame = adFrame;
        this.adBannerFrame = adBannerFrame;
        this.contentFrame = contentFrame;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }


}
