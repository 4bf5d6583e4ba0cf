/*
 * When an AdMob rewarded ad is dismissed, it loads the next one from the primary id, so another ad
 * can be ready for the next show.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialDismissListener extends FullScreenContentCallback {

    public final AdManager2 parent;

    public InterstitialDismissListener(AdManager2 adManager) {
        this.parent = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        parent.loadInterstitial(false);
    }

}
