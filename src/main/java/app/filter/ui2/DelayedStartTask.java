/*
 * Posted with a delay by SaveCallback; moves onto the UI thread to run ProcessTask, which retries
 * generation from the activity's tempPath.
 */
package app.filter.ui2;

import j.p.square.SquareActivity;

public final class DelayedStartTask implements Runnable {

    public final SquareActivity activity;

    public DelayedStartTask(SquareActivity activity) {
        this.activity =  activity;
    }

    @Override
    public final void run() {
        SquareActivity activity = this.activity;
        activity.runOnUiThread(new ProcessTask(this.activity));
    }
}
