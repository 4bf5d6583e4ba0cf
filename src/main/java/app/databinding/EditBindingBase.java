/*
 * Holds final references to a layout's views: ad, content and edit frames, back, change, edit,
 * flip and save images, an edit row, a PuzzleView, a TabLayout, a JazzyToolbar and a
 * JazzyViewPager. CollageActivityBindingImpl looks them up by slot and passes them in parameter
 * order, and the constructor fills the fourteen fields after ViewDataBinding's own setup.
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

import j.p.collage.view.PuzzleView;

public abstract class EditBindingBase extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final ImageView backImage;
    public final ImageView changeImage;
    public final FrameLayout contentView;
    public final FrameLayout editFrame;
    public final ImageView editImage;
    public final LinearLayout  editLinear;
    public final ImageView fliphImage;
    public final ImageView flipvImage;
    public final PuzzleView puzzleView;
    public final ImageView saveButton;
    public final TabLayout tabLayout;
    public final JazzyToolbar toolbar;
    public final JazzyViewPager viewPager;

    /**
     * Parameters are positional and six of them are ImageViews, with fliphImage directly before
     * flipvImage, so a reorder compiles and binds the wrong view; CollageActivityBindingImpl
     * passes slot 13 (fliph_image) and then slot 12 (flipv_image).
     */
    public EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout adFrame, ImageView backImage, LinearLayout bottomLinear, ImageView changeImage, FrameLayout contentView, FrameLayout editFrame, ImageView editImage, LinearLayout editLinear, ImageView fliphImage, ImageView flipvImage, PuzzleView puzzleView, ImageView saveButton, StickerView stickerView, TabLayout tabLayout, JazzyToolbar toolbar, JazzyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.backImage = backImage;
        this.changeImage = changeImage;
        this.contentView = contentView;
        this.editFrame = editFrame;
        this.editImage = editImage;
        this.editLinear = editLinear;
        this.fliphImage = fliphImage;
        this.flipvImage = flipvImage;
        this.puzzleView = puzzleView;
        this.saveButton = saveButton;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
