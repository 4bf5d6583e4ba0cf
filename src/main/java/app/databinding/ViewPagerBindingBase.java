/*
 * Holds final references to a layout's ad banner, ad and content frames, save image, TabLayout,
 * JazzyToolbar and JazzyViewPager. The constructor fills them after ViewDataBinding's setup, and
 * CreativeActivityBindingImpl supplies them by slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;

public abstract class ViewPagerBindingBase extends ViewDataBinding {

    public final FrameLayout adBanner;
    public final FrameLayout adFrame;
    public final FrameLayout contentView;
    public final ImageView saveButton;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final JazzyViewPager viewPager;

    /**
     * adBanner and adFrame are adjacent FrameLayouts, so swapping them compiles;
     * CreativeActivityBindingImpl passes slot 3 (ad_banner) and then slot 8 (ad_frame).
     */
    public ViewPagerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   FrameLayout adBanner, FrameLayout adFrame, LinearLayout bottomLinear, FrameLayout contentView, ImageView saveButton, TabLayout tabLayout, JazzyToolbar toolbar, JazzyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.adFrame = adFrame;
        this.contentView = contentView;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
