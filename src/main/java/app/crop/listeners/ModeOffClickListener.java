/*
 * Click listener that calls the crop activity's flipViewBitmap with false; the matching listener
 * passes true.
 */
package app.crop.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.crop.CropActivity;

public final class ModeOffClickListener implements View.OnClickListener {
   public final CropActivity activity;

   public ModeOffClickListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.flipViewBitmap(false);
   }
}
