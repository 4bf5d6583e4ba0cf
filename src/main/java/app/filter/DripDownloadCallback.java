/*
 * Relays FileDownloader progress to DripActivity. While downloading, each value is posted to the
 * UI thread for the loader dialog. On completion the dialog is closed and the drip bitmap is built
 * from the delivered path.
 */
package app.filter;

import app.ads.loader.FileDownloader;

import j.p.drip.DripActivity;

public final class DripDownloadCallback
        implements FileDownloader.ProgressListener {


    public final DripActivity activity;

    public DripDownloadCallback(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(boolean isFinished, int progress, String path) {
        if (isFinished) {
            activity.loader.dismissSafely();
            activity.buildDripBitmap(path);
        } else {
            activity.runOnUiThread(new DripPositionRunnable(activity, progress));
        }
    }
}
