/*
 * Differs from SplashRateListener by using a package name fixed at construction rather than the
 * activity's own package.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.SplashActivity;

/** Opens the store page of the given package and finishes. */
public final class SplashRetryListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    /**
     * Passed unchanged to openPlayStore, so any package can be targeted.
     */
    public final String packageName;
    public SplashRetryListener(SplashActivity a, String packageName) { this.activity = a; this.packageName = packageName; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.openPlayStore(packageName);
        activity.finish();
    }
}
