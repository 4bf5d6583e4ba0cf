package app.filter;

/**
 * Posted to the UI thread to move the DripFragment's download dialog to the reported progress.
 */
public final class FilterPositionRunnable
        implements Runnable {


    public final DripFragment owner;
    public final int position;

    public FilterPositionRunnable(DripFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.progressDialog.updateProgress(position);
    }
}
