/*
 * Carries one progress value to the UI thread and applies it to MediaFragment's download dialog.
 */
package app.filter;

public final class MediaPositionRunnable
        implements Runnable {


    public final MediaFragment owner;
    public final int position;

    public MediaPositionRunnable(MediaFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void run() {
        owner.progressDialog.updateProgress(position);
    }
}
