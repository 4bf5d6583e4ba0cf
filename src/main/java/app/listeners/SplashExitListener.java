/*
 * Dialog button handler that finishes the splash activity, ignoring the which argument, so any
 * button it is attached to exits.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.SplashActivity;

public final class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
