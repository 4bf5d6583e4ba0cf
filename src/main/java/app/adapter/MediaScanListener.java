package app.adapter;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.selnedex.photoeffectshattering.base.BaseActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
   /**
    * One shared instance serves every scan callback, since the listener keeps no state of its own.
    */
   public static final MediaScanListener instance = new MediaScanListener();

   @Override
   public final void onScanCompleted(String path, Uri uri) {
      // Only reads BaseActivity's static value; the result is not used.
      int value = BaseActivity.DEFAULT_VALUE;
   }
}
