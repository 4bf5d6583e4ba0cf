package app.filter;

/**
 * Posted to the UI thread to move the FilterFragment's download dialog to the reported progress.
 */
public final class FilterPositionRunnable
        implements Runnable {


    public final FilterFragment owner;
    public final int position;

    public FilterPositionRunnable(FilterFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.progressDialog.updateProgress(position);
    }
}
