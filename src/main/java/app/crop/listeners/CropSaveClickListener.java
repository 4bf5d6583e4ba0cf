/*
 * On a click, shows the toolbar helper's second state, settles the crop image and has uCrop crop
 * and save it. The result is a JPEG at quality 100, reported to the activity's callback.
 */
package app.crop.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;

public final class CropSaveClickListener implements View.OnClickListener {
   public final CropActivity activity;

   public CropSaveClickListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CropActivity cropActivity = this.activity;
      cropActivity.toolbarHelper.show2();
      GestureCropImageView imageView = cropActivity.binding.cropImage;
      BitmapCropCallback callback = cropActivity.emptyCallback;
      // Stopping animations and refitting without animation first means the crop reads a still
      // image that covers the frame.
      imageView.cancelAllAnimations();
      imageView.setImageToWrapCropBounds(false);
      imageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, 100, callback);
   }
}
