/*
 * Carries one progress value to the UI thread and applies it to DripActivity's loader dialog.
 * DripDownloadCallback posts one of these per report.
 */
package app.filter;

import j.p.drip.DripActivity;

public final class DripPositionRunnable
        implements Runnable {


    public final DripActivity activity;
    public final int position;

    public DripPositionRunnable(DripActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.loader.updateProgress(position);
    }
}
