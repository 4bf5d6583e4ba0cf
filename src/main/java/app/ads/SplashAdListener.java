package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;


/**
 * After the splash ad is dismissed, moves to the next screen through the listener. The listener
 * must be a SplashCallbackHolder, or the cast throws.
 */
public class SplashAdListener extends FullScreenContentCallback {
    public final AppOpenAdManager manager;

    public SplashAdListener(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        if (manager.listener != null)
            manager.listener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        if (manager.listener != null)
            manager.listener.onAdClosed();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
    }
}
