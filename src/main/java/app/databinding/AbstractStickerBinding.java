/*
 * Holds final references to the views of a sticker editing screen: a StickerView, frames for
 * content, ads and overlays, a save button, a toolbar, tabs with a pager, and the waterCloseImage
 * and waterIconImage images. A subclass finds the views and passes them to the constructor. Screen
 * code reads these fields instead of searching by id.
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
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public abstract class AbstractStickerBinding extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final FrameLayout addView;
    public final FrameLayout contentView;
    public final FrameLayout mainFrame;
    public final ImageView saveButton;
    public final StickerView stickerView;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final JazzyViewPager viewPager;
    public final ImageView waterCloseImage;
    public final FrameLayout overlayFrame;
    public final ImageView waterIconImage;

    /**
     * Five parameters are FrameLayouts and three are ImageViews. A caller that swaps two of the
     * same type still compiles but binds the wrong view, so the call order must match this list
     * exactly.
     */
    public AbstractStickerBinding(Object component, View root, int localFieldCount, FrameLayout adFrame, FrameLayout addView, LinearLayout bottomLinear, FrameLayout contentView, FrameLayout mainFrame, ImageView saveButton, StickerView stickerView, TabLayout tabLayout, JazzyToolbar toolbar, JazzyViewPager viewPager, ImageView waterCloseImage, FrameLayout overlayFrame, ImageView waterIconImage) {
        super(component, root, localFieldCount);

        this.adFrame = adFrame;
        this.addView = addView;
        this.contentView = contentView;
        this.mainFrame = mainFrame;
        this.saveButton = saveButton;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.waterCloseImage = waterCloseImage;
        this.overlayFrame = overlayFrame;
        this.waterIconImage = waterIconImage;
    }


}
