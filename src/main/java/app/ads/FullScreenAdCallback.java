/*
 * When an interstitial is dismissed, starts the AdManager cooldown and loads the next ad at once,
 * using the context kept by the load callback.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdManager.AdLoadCallback callback;

    public FullScreenAdCallback(AdManager.AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.manager.startCooldown();
        callback.manager.countAndLoad(callback.context);
    }
}
