package app.crop.listeners;

import app.imaging.crop.callback.CropStateCallback;

import com.selnedex.photoeffectshattering.crop.CropActivity;

/**
 * Holds the CropActivity given at construction.
 */
public final class CropStateCallbackAdapter implements CropStateCallback {
   public final CropActivity activity;

   public CropStateCallbackAdapter(CropActivity activity) {
      this.activity = activity;
   }
}
