/*
 * Timer-driven check on the start screen: when the config's debugMode flag is set, it loads the
 * banner and stops the timer.
 */
package app.listeners;

import com.selnedex.photoeffectshattering.StartActivity;

/** Loads the banner and stops the timer once ads are initialized. */
public final class StartTimerRunnable implements Runnable {
    public final StartTimerTask task;
    public StartTimerRunnable(StartTimerTask t) { this.task = t; }
    @Override
    public final void run() {
        StartActivity a = task.activity;
        // When the flag is false, nothing happens on this run and the timer is left running.
        if (a.config.debugMode) {
            int defaultValue3 = StartActivity.DEFAULT_VALUE3;
            a.loadBanner();
            // Cancel and null the timer only if it still exists, so a run posted earlier does not
            // fail.
            if (task.activity.timer != null) {
                task.activity.timer.cancel();
                task.activity.timer = null;
            }
        }
    }
}
