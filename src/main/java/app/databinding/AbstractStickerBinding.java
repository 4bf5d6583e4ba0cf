package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

/**
 * Base for sticker screens. Kept view references are final and set once here.
 */
public abstract class AbstractStickerBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final FrameLayout adFrame;
    public final FrameLayout stickerFrame;
    public final FrameLayout bottomFrame;
    public final ImageView iconImage;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final JazzyViewPager viewPager;
    public final ImageView doneImage;
    public final FrameLayout overlayFrame;
    public final ImageView backImage;

    /**
     * Five parameters are FrameLayouts and three are ImageViews. Keep subclass arguments in
     * exactly this order.
     */
    public AbstractStickerBinding(Object component, View root, int localFieldCount, FrameLayout contentFrame, FrameLayout adFrame, LinearLayout bottomLinear, FrameLayout stickerFrame, FrameLayout bottomFrame, ImageView iconImage, StickerView stickerView, TabLayout tabLayout, JazzyToolbar toolbar, JazzyViewPager viewPager, ImageView doneImage, FrameLayout overlayFrame, ImageView backImage) {
        super(component, root, localFieldCount);

        this.contentFrame = contentFrame;
        this.adFrame = adFrame;
        this.stickerFrame = stickerFrame;
        this.bottomFrame = bottomFrame;
        this.iconImage = iconImage;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.doneImage = doneImage;
        this.overlayFrame = overlayFrame;
        this.backImage = backImage;
    }


}
