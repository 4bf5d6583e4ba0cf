/*
 * Follows an overlay download. On completion it closes the shared dialog and applies the file as
 * type 3.
 */
package app.filter.ui;

import app.ads.loader.FileDownloader;

public final class PresetDownloadListener implements FileDownloader.ProgressListener {
    public final MediaFragment host;

    public PresetDownloadListener(MediaFragment host) {
        this.host = host;
    }

    @Override
    public final void onProgress(boolean complete, int progress, String outputFile) {
        MediaFragment host = this.host;
        if (complete) {
            host.progressDialog.dismissSafely();
            ((ResultHandler) host.callback).applyResult(3, outputFile);
        } else {
            // Progress updates are posted to the UI thread to move the dialog, whichever thread
            // reports them.
            host.getActivity().runOnUiThread(new DelayedSelectOne(host, progress));
        }
    }
}
