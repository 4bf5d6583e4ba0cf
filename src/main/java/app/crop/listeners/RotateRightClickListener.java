/*
 * Click listener that adds a quarter turn to the crop image, then animates it back to cover the
 * crop frame.
 */
package app.crop.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.crop.CropActivity;

public final class RotateRightClickListener implements View.OnClickListener {
   public final CropActivity activity;

   public RotateRightClickListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CropActivity cropActivity = this.activity;
      // The turn is relative, so an image at 30 degrees ends at 120.
      cropActivity.binding.cropImage.postRotate(90.0F);
      cropActivity.binding.cropImage.setImageToWrapCropBounds(true);
   }
}
