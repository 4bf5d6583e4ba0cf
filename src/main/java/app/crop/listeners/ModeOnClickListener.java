/*
 * Click listener that calls the crop activity's flipViewBitmap with true, the counterpart of the
 * listener that passes false.
 */
package app.crop.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.crop.CropActivity;

public final class ModeOnClickListener implements View.OnClickListener {
   public final CropActivity activity;

   public ModeOnClickListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.flipViewBitmap(true);
   }
}
