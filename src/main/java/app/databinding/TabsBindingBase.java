/*
 * Holds final references to a layout's ad and content frames, bottom and direction rows, save
 * image, TabLayout, JazzyToolbar and androidx ViewPager. The constructor lets ViewDataBinding set
 * up the binding, then fills all eight fields from its arguments in declaration order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class TabsBindingBase extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final LinearLayout bottomLinear;
    public final FrameLayout contentFrame;
    public final LinearLayout directionLinear;
    public final ImageView saveButton;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final ViewPager viewPager;

    /**
     * adFrame and contentFrame are both FrameLayouts, and bottomLinear and directionLinear are
     * both LinearLayouts, so swapping either pair compiles and binds the wrong view.
     */
    public TabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout adFrame, LinearLayout bottomLinear, FrameLayout contentFrame, LinearLayout directionLinear, ImageView saveButton, TabLayout tabLayout, JazzyToolbar toolbar, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.bottomLinear = bottomLinear;
        this.contentFrame = contentFrame;
        this.directionLinear = directionLinear;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
