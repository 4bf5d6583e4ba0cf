/*
 * Reports the saved cropped image's Uri on success, or failure through onError.
 */
package com.solbetix.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {

  void onSuccess(Uri croppedUri);

  @Override
  void onError();
}
