package app.crop.listeners;

import app.imaging.crop.callback.BitmapCropCallback;

import com.selnedex.photoeffectshattering.crop.CropActivity;

/**
 * Holds the CropActivity given at construction.
 */
public final class CropCallbackAdapter implements BitmapCropCallback {
   public final CropActivity activity;

   public CropCallbackAdapter(CropActivity activity) {
      this.activity = activity;
   }
}
