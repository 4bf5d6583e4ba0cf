/*
 * On each run, checks whether the owner has an interstitial or its loaded flag set; if so, it
 * dismisses the loader, shows the ad and cancels the timer. Otherwise, once the owner's seconds
 * value passes 8, it dismisses the loader, shows a "no video" toast and cancels the timer.
 */
package app.ads;

import android.app.Activity;
import android.widget.Toast;

import com.selnedex.photoeffectshattering.R;

import java.util.Timer;

public final class AdTimeoutTask implements Runnable {
    public final CountdownTask holder;

    public AdTimeoutTask(CountdownTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        boolean adReady = holder.owner.interstitial != null || holder.owner.loaded;
        if (adReady) {
            holder.owner.loader.dismissSafely();
            holder.owner.showAd();
            Timer timer = holder.owner.timer;
            if (timer != null) {
                timer.cancel();
                holder.owner.timer = null;
            }
        } else if (holder.owner.seconds > 8) {
            holder.owner.loader.dismissSafely();
            Activity activity = holder.owner.activity;
            Toast.makeText(activity, activity.getString(R.string.no_video_available), Toast.LENGTH_SHORT).show();
            Timer timer = holder.owner.timer;
            if (timer != null) {
                timer.cancel();
                holder.owner.timer = null;
            }
        }
    }
}
