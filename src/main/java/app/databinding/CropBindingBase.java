package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.crop.GestureCropImageView;
import com.selnedex.photoeffectshattering.view.crop.OverlayView;
import com.selnedex.photoeffectshattering.view.crop.WheelView;

/**
 * Final view fields for the crop screen. Each is set once in the constructor.
 */
public abstract class CropBindingBase extends ViewDataBinding {

    public final FrameLayout cropFrame;
    public final TextView angleText;
    public final GestureCropImageView cropImage;
    public final ImageView rotateLeftImage;
    public final ImageView rotateRightImage;
    public final ImageView resetImage;
    public final OverlayView overlayView;
    public final ImageView flipHorizontalImage;
    public final ImageView flipVerticalImage;
    public final WheelView wheelView;
    public final JazzyToolbar toolbar;

    /**
     * Parameters are positional. rotateLeftImage, rotateRightImage and resetImage are three
     * adjacent ImageViews, and the two flip images are another adjacent pair, so a reorder there
     * compiles and binds the wrong view. A null argument is stored as null.
     */
    public CropBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout cropFrame, TextView angleText, LinearLayout extraLinear, GestureCropImageView cropImage, ImageView rotateLeftImage, ImageView rotateRightImage, ImageView resetImage, OverlayView overlayView, ImageView flipHorizontalImage, ImageView flipVerticalImage, WheelView wheelView, JazzyToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropFrame = cropFrame;
        this.angleText = angleText;
        this.cropImage = cropImage;
        this.rotateLeftImage = rotateLeftImage;
        this.rotateRightImage = rotateRightImage;
        this.resetImage = resetImage;
        this.overlayView = overlayView;
        this.flipHorizontalImage = flipHorizontalImage;
        this.flipVerticalImage = flipVerticalImage;
        this.wheelView = wheelView;
        this.toolbar = toolbar;
    }
}
