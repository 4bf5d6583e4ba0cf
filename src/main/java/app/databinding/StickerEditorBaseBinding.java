/*
 * Abstract base holding ten views of a sticker editor layout as public final fields. A generated
 * subclass such as FrameActivityBindingImpl sets them once, passing views cast from its bindings
 * array. It binds no data and adds nothing beyond the fields and constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public abstract class StickerEditorBaseBinding extends ViewDataBinding {

    public final android.widget.FrameLayout adBanner;
    public final android.widget.FrameLayout adFrame;
    public final android.widget.FrameLayout addView;
    public final android.widget.ImageView backImage;
    public final android.widget.FrameLayout contentView;
    public final android.widget.ImageView frameImage;
    public final android.widget.Button saveButton;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final JazzyViewPager viewPager;

    /**
     * FrameActivityBindingImpl passes slot 3 as adBanner, slot 12 as adFrame and slot 2 as
     * saveButton. Three FrameLayout parameters come first, so arguments must keep this order to
     * reach the right fields.
     */
    public StickerEditorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adBanner
        , android.widget.FrameLayout adFrame
        , android.widget.FrameLayout addView
        , android.widget.ImageView backImage
        , android.widget.LinearLayout bottomLinear
        , android.widget.FrameLayout contentView
        , android.widget.ImageView frameImage
        , android.widget.Button saveButton
        , StickerView stickerView
        , TabLayout tabLayout
        , JazzyToolbar toolbar
        , JazzyViewPager viewPager
    ) {
        // The ViewDataBinding base is set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adBanner = adBanner;
        this.adFrame = adFrame;
        this.addView = addView;
        this.backImage = backImage;
        this.contentView = contentView;
        this.frameImage = frameImage;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
