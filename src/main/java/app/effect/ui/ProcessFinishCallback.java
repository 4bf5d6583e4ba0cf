/*
 * Finishes an ArchiveDownloader run for the filter screen: success closes the progress dialog and
 * re-applies selectedPosition through selectPreview, while failure posts the reported number to
 * the dialog on the UI thread.
 */
package app.effect.ui;

import app.ads.loader.ArchiveDownloader;

    public final class ProcessFinishCallback implements ArchiveDownloader.ArchiveProgressListener {

        public final FilterFragment fragment;

        public ProcessFinishCallback(FilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onProgress(boolean success, int position) {
            FilterFragment filter = fragment;
            if (success) {
                filter.progressDialog.dismiss();
                filter.selectPreview(filter.selectedPosition);
            } else {
                filter.getActivity().runOnUiThread(new LoaderErrorRunnable(filter, position));
            }
        }
    }
