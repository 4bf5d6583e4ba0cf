package app.ads;

import app.listeners.SplashCallbackHolder;

/**
 * After the splash ad is dismissed, moves to the next screen through the listener. The listener
 * must be a SplashCallbackHolder, or the cast throws.
 */
public class SplashAdListener extends b.d.b.b.a.k_2 {
    public final AppOpenAdManager manager;

    public SplashAdListener(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        if (manager.listener != null)
            ((SplashCallbackHolder) manager.listener).activity.openNextScreen();
    }

    @Override
    public void b(b.d.b.b.a.a adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void d() {
        // Called when fullscreen content is shown.
    }
}
