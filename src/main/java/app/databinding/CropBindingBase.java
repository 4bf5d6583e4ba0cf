/*
 * Holds final references to a crop layout's views: an ad frame, an angle text view, the crop
 * library's gesture image view, overlay and horizontal progress wheel, done, flip, reset and
 * rotate images, and a JazzyToolbar. The constructor takes them in a fixed order, lets
 * ViewDataBinding set up the binding first, then fills the eleven fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

public abstract class CropBindingBase extends ViewDataBinding {

    public final FrameLayout adFrame;
    public final TextView angleText;
    public final GestureCropImageView cropImage;
    public final ImageView doneImage;
    public final ImageView fliphImage;
    public final ImageView flipvImage;
    /**
     * overlayView, cropImage and wheelView are typed as the crop library's own classes, so callers
     * reach their APIs without casting.
     */
    public final OverlayView overlayView;
    public final ImageView resetImage;
    public final ImageView rotateImage;
    public final HorizontalProgressWheelView wheelView;
    public final JazzyToolbar toolbar;

    /**
     * Parameters are positional. doneImage, fliphImage and flipvImage are three
     * adjacent ImageViews, and the two flip images are another adjacent pair, so a reorder there
     * compiles and binds the wrong view. A null argument is stored as null.
     */
    public CropBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout adFrame, TextView angleText, LinearLayout controlsLinear, GestureCropImageView cropImage, ImageView doneImage, ImageView fliphImage, ImageView flipvImage, OverlayView overlayView, ImageView resetImage, ImageView rotateImage, HorizontalProgressWheelView wheelView, JazzyToolbar toolbar) {
        // The base setup receives the component, root and local field count before any field here
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.adFrame = adFrame;
        this.angleText = angleText;
        this.cropImage = cropImage;
        this.doneImage = doneImage;
        this.fliphImage = fliphImage;
        this.flipvImage = flipvImage;
        this.overlayView = overlayView;
        this.resetImage = resetImage;
        this.rotateImage = rotateImage;
        this.wheelView = wheelView;
        this.toolbar = toolbar;
    }
}
