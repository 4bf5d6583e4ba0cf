/*
 * Follows a sticker download. On completion it closes the shared dialog and applies the file as
 * type 4, which adds it as a sticker.
 */
package app.filter.ui;

import app.ads.loader.FileDownloader;

public final class WebpDownloadListener implements FileDownloader.ProgressListener {
    public final MediaFragment host;

    public WebpDownloadListener(MediaFragment host) {
        this.host = host;
    }

    @Override
    public final void onProgress(boolean complete, int progress, String outputFile) {
        MediaFragment host = this.host;
        if (complete) {
            host.progressDialog.dismissSafely();
            ((ResultHandler) host.callback).applyResult(4, outputFile);
        } else {
            // Progress values are posted to the UI thread before they touch the dialog.
            host.getActivity().runOnUiThread(new DelayedSelectOne(host, progress));
        }
    }
}
