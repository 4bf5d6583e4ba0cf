/*
 * TimerTask whose run executes on the Timer's background thread and hands the work to the
 * activity's UI thread through a LangTimerRunnable that wraps this task.
 */
package app.language;

import com.selnedex.photoeffectshattering.lang.LangActivity;

import java.util.TimerTask;

public class UiTimerTask extends TimerTask {
    public final LangActivity activity;

    public UiTimerTask(LangActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new LangTimerRunnable(this));
    }
}
