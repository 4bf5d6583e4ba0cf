/*
 * Click listener that returns the crop image to no rotation and then refits it to the crop frame.
 */
package app.crop.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.crop.CropActivity;

public final class RotateLeftClickListener implements View.OnClickListener {
   public final CropActivity activity;

   public RotateLeftClickListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CropActivity cropActivity = this.activity;
      // Rotates back by the current angle, returning the image to 0 degrees.
      cropActivity.binding.cropImage.postRotate(-cropActivity.binding.cropImage.getCurrentAngle());
      // True animates the refit, so the image moves back to cover the frame. For example, from
      // 37.5 degrees the turn applied is -37.5.
      cropActivity.binding.cropImage.setImageToWrapCropBounds(true);
   }
}
