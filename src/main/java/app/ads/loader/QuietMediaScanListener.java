package app.ads.loader;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared scan callback that ignores the path and Uri; it only reads BitmapSaver.DEFAULT_VALUE.
 */
public final class QuietMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final QuietMediaScanListener instance = new QuietMediaScanListener();


    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
