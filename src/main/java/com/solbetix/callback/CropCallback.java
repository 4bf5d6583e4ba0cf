/*
 * Reports a cropped bitmap on success, or failure through onError.
 */
package com.solbetix.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {

  void onSuccess(Bitmap cropped);

  @Override
  void onError();
}
