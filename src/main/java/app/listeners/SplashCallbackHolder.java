package app.listeners;

import com.selnedex.photoeffectshattering.SplashActivity;

import app.ads.AppOpenAdManager;

/** App-open ad listener bound to the splash activity. */
public final class SplashCallbackHolder implements AppOpenAdManager.AppOpenListener {
    public final SplashActivity activity;
    public SplashCallbackHolder(SplashActivity a) { this.activity = a; }

    /** The app-open ad closed (or there was none to show): the splash moves on. */
    @Override
    public void onAdClosed() { activity.openNextScreen(); }
}
