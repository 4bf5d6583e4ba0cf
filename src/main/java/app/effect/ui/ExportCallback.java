/*
 * Finishes a FileDownloader run for the filter screen: success closes the progress dialog and
 * re-applies the stored selectedPosition through selectFilter, while failure posts the reported
 * number to the dialog on the UI thread.
 */
package app.effect.ui;

import app.ads.loader.FileDownloader;

    public final class ExportCallback implements FileDownloader.ProgressListener {

        public final FilterFragment fragment;

        public ExportCallback(FilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onProgress(boolean success, int position, String message) {
            FilterFragment filter = fragment;
            if (success) {
                filter.progressDialog.dismiss();
                filter.selectFilter(filter.selectedPosition);
            } else {
                filter.getActivity().runOnUiThread(new LoaderErrorRunnable(filter, position));
            }
        }
    }
