/*
 * Runs once a second on the Timer thread. It raises the owner's seconds count and posts
 * AdTimeoutTask to the UI thread.
 */
package app.ads;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {
    public final AdManager2 owner;

    public CountdownTask(AdManager2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.seconds += 1;
        owner.activity.runOnUiThread(
                new AdTimeoutTask(this));
    }
}
