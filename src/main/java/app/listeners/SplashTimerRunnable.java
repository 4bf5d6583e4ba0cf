/*
 * Check run from the splash timer task. It stops the timer and moves the splash on once the source
 * that matches the connection mode is ready; otherwise this run does nothing.
 */
package app.listeners;

import com.selnedex.photoeffectshattering.SplashActivity;

import app.ads.AdManager;
import app.ads.AppOpenAdManager;

/** Stops the splash timer and proceeds once the selected ad source reports ready. */
public final class SplashTimerRunnable implements Runnable {
    public final SplashActivity.SplashTimerTask task;
    public SplashTimerRunnable(SplashActivity.SplashTimerTask t) { this.task = t; }
    @Override
    public final void run() {
        SplashActivity a = task.activity;
        // Online: it proceeds only when the app-open ad manager reports an ad loaded.
        if (a.config.isOnline) {
            if (AppOpenAdManager.getInstance().loaded) {
                if (a.splashTimer != null) {
                    a.splashTimer.cancel();
                    a.splashTimer = null;
                }
                a.showAdThenProceed();
            }
        } else if (AdManager.getInstance().isBlocked()) {
            // The null check lets a run that was posted before the timer was cleared skip the
            // cancel without a null dereference.
            if (a.splashTimer != null) {
                a.splashTimer.cancel();
                a.splashTimer = null;
            }
            a.showAdThenProceed();
        }
    }
}
