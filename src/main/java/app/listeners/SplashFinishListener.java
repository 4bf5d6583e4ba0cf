/*
 * Dialog button handler that finishes the splash activity; it ignores the which argument, so every
 * attached button closes the screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.SplashActivity;

public final class SplashFinishListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public SplashFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
