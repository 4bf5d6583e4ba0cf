/*
 * Dialog button handler for the splash screen that starts ad initialization whichever button index
 * it receives.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.SplashActivity;

public final class SplashCancelListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.initAds();
    }
}
