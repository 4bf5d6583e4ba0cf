/*
 * Receives the ad-config load result for the splash screen and picks the next step from a single
 * boolean.
 */
package app.listeners;

import com.selnedex.photoeffectshattering.SplashActivity;

import app.ads.loader.AdConfigLoader;

public final class SplashCallbackListener implements AdConfigLoader.LoadCallback {
    public final SplashActivity activity;
    public SplashCallbackListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean result) {
        SplashActivity a = activity;
        // On true, the splash moves on to checking permissions; on false, it shows the no-internet
        // dialog.
        if (result) a.checkPermissions(); else a.showNoInternetDialog();
    }
}
