package app.listeners;

import com.selnedex.photoeffectshattering.StartActivity;

import java.util.TimerTask;

/** Posts the ads check to the UI thread on each timer tick. */
public class StartTimerTask extends TimerTask {
    public final StartActivity activity;
    public StartTimerTask(StartActivity a) { this.activity = a; }
    @Override
    public void run() {
        // A TimerTask runs on the timer's own thread, so the check is handed to the UI thread.
        activity.runOnUiThread(new StartTimerRunnable(this));
    }
}
