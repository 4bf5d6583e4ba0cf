/*
 * Relays FileDownloader progress to MediaFragment's dialog on the UI thread. On completion it
 * closes the dialog and calls selectItem(selectedPosition) again, which passes the path on if the
 * download wrote the file.
 */
package app.filter;

import app.ads.loader.FileDownloader;

public final class MediaDownloadCallback
        implements FileDownloader.ProgressListener {


    public final MediaFragment owner;

    public MediaDownloadCallback(MediaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(boolean isFinished, int progress, String path) {
        if (isFinished) {
            owner.progressDialog.dismissSafely();
            owner.selectItem(owner.selectedPosition);
        } else {
            owner.getActivity().runOnUiThread(new MediaPositionRunnable(owner, progress));
        }
    }
}
