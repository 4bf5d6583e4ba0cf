package app.crop.listeners;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import app.imaging.crop.callback.CropCallbacks;
import app.imaging.crop.model.CropParams;
import app.imaging.crop.model.SaveOptions;
import app.imaging.crop.task.BitmapCropTask;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.selnedex.photoeffectshattering.view.crop.GestureCropImageView;

public final class CropSaveClickListener implements View.OnClickListener {
   public final CropActivity activity;

   public CropSaveClickListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      CropActivity cropActivity = this.activity;
      cropActivity.toolbarHelper.onCropStart();
      GestureCropImageView imageView = cropActivity.binding.cropImageView;
      CropCallbacks callback = cropActivity.emptyCallback;
      // Stop animations and settle the crop bounds first, so the scale and angle read below match
      // what is shown.
      imageView.cancelAllAnimations();
      imageView.setImageToWrapCropBounds(false);
      CropParams cropParams = new CropParams(imageView.inputUri, b.d.b.c.b.b_2.f2(imageView.imageUri), imageView.getCurrentScale(), imageView.getCurrentAngle());
      // Output is JPEG at quality 100, capped at the view's maximum result size. The task then
      // runs on the shared thread pool, off the UI thread.
      SaveOptions saveOptions = new SaveOptions(imageView.maxResultWidth, imageView.maxResultHeight, Bitmap.CompressFormat.JPEG, 100, imageView.getImageInputPath(), imageView.getImageOutputPath());
      (new BitmapCropTask(imageView.getViewBitmap(), cropParams, saveOptions, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
   }
}
