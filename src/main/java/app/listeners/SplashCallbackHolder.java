package app.listeners;

import com.selnedex.photoeffectshattering.SplashActivity;

import app.ads.AppOpenAdManager;

/** App-open ad listener bound to the splash activity. */
public final class SplashCallbackHolder implements AppOpenAdManager.AppOpenListener {
    /**
     * This compiles only because the listener interface declares no abstract methods.
     */
    public final SplashActivity activity;
    public SplashCallbackHolder(SplashActivity a) { this.activity = a; }
}
