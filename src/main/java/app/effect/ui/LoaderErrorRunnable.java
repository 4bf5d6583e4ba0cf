package app.effect.ui;

    /**
     * Shows the progress dialog error for a position; ProcessFinishCallback and ExportCallback post
     * it to the UI thread.
     */
    public final class LoaderErrorRunnable implements Runnable {

        public final FilterFragment fragment;
        public final int position;

        public LoaderErrorRunnable(FilterFragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public final void run() {
            FilterFragment filter = fragment;
            int pos = position;
            filter.progressDialog.updateProgress(pos);
        }
    }
