package app.ads.loader;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Shared scan callback that ignores the path and Uri; it only reads ImageSaver.DEFAULT_VALUE.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener instance = new MediaScanListener();


    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
