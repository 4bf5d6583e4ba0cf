package app.crop.listeners;

import android.graphics.RectF;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.yalantis.ucrop.callback.OverlayViewChangeListener;

/**
 * Gives the crop view the frame the user dragged on the overlay.
 */
public final class CropCallbackAdapter implements OverlayViewChangeListener {
   public final CropActivity activity;

   public CropCallbackAdapter(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCropRectUpdated(RectF cropRect) {
      this.activity.binding.cropImage.setCropRect(cropRect);
   }
}
