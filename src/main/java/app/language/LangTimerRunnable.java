/*
 * UI-thread body posted by UiTimerTask. When the activity's config has debugMode set, it calls
 * loadAd and then cancels and clears the activity's timer so no further ticks run. Otherwise it
 * does nothing and the timer keeps firing.
 */
package app.language;

import com.selnedex.photoeffectshattering.lang.LangActivity;

public final class LangTimerRunnable implements Runnable {
    public final UiTimerTask timerTask;

    @Override
    public final void run() {
        UiTimerTask _this = timerTask;
        LangActivity activity = _this.activity;
        if (activity.config.debugMode) {
            activity.loadAd();
            if (_this.activity.timer != null) {
                _this.activity.timer.cancel();
                _this.activity.timer = null;
            }
        }
    }

    public LangTimerRunnable(UiTimerTask timerTask) {
        this.timerTask = timerTask;
    }
}
