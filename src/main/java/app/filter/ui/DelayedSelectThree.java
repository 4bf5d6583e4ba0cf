package app.filter.ui;

/**
 * Moves the fragment's shared progress dialog to the stored progress value when run; the dialog
 * must already exist.
 */
public final class DelayedSelectThree implements Runnable {
    public final MediaFragment host;
    public final int position;

    public DelayedSelectThree(MediaFragment host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public final void run() {
        host.progressDialog.updateProgress(position);
    }
}
