/*
 * Dialog button handler that opens the store page for the running app's own package, then finishes
 * the splash activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.SplashActivity;

public final class SplashRateListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public SplashRateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openPlayStore(activity.getPackageName());
        // Runs after the store request, so the splash closes once the store launch has been asked
        // for.
        activity.finish();
    }
}
