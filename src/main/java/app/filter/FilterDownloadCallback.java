/*
 * Relays FileDownloader progress to the drip FilterFragment's dialog through
 * FilterPositionRunnable on the UI thread. On completion it closes the dialog and calls
 * loadFilter(selectedIndex) again; the delivered path is not used.
 */
package app.filter;

import app.ads.loader.FileDownloader;

public final class FilterDownloadCallback
        implements FileDownloader.ProgressListener {


    public final FilterFragment owner;

    public FilterDownloadCallback(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgress(boolean isFinished, int progress, String path) {
        if (isFinished) {
            owner.progressDialog.dismissSafely();
            owner.loadFilter(owner.selectedIndex);
        } else {
            owner.getActivity().runOnUiThread(new FilterPositionRunnable(owner, progress));
        }
    }
}
