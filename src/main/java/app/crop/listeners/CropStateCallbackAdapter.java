package app.crop.listeners;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;

/**
 * Gives the overlay the aspect ratio the crop view settled on.
 */
public final class CropStateCallbackAdapter implements CropBoundsChangeListener {
   public final CropActivity activity;

   public CropStateCallbackAdapter(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCropAspectRatioChanged(float cropRatio) {
      this.activity.binding.overlayView.setTargetAspectRatio(cropRatio);
   }
}
