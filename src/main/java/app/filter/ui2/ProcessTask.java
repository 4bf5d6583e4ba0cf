/*
 * Starts a GenerateImageTask for the activity's tempPath with a SaveCallback, so a retried
 * generation reports back through the same success and failure handling as the first attempt.
 */
package app.filter.ui2;

import app.ads.loader.GenerateImageTask;
import j.p.square.SquareActivity;

public final class ProcessTask implements Runnable {

    public final SquareActivity activity;
    
    public ProcessTask(SquareActivity activity) {
        this.activity =  activity;
    }

    @Override
    public final void run() {
        SquareActivity activity = this.activity;

        SquareActivity activity2 = this.activity;
        new GenerateImageTask(activity, activity2.tempPath, new SaveCallback(activity2));
    }
}
