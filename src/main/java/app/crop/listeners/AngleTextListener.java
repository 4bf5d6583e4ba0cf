/*
 * Shows the crop image's rotation in the angle label whenever uCrop reports it. Scale, load and
 * failure events are ignored.
 */
package app.crop.listeners;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.yalantis.ucrop.view.TransformImageView;

import java.util.Locale;

public final class AngleTextListener implements TransformImageView.TransformImageListener {
   public final CropActivity activity;

   public AngleTextListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRotate(float angle) {
      // Formats one decimal with a degree sign in the default locale, so 12.34 shows as 12.3°.
      this.activity.binding.angleText.setText(String.format(Locale.getDefault(), "%.1f\u00b0", angle));
   }

   @Override
   public final void onScale(float scale) {
   }

   @Override
   public final void onLoadComplete() {
   }

   @Override
   public final void onLoadFailure(Exception e) {
   }
}
