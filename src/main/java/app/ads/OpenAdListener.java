/*
 * A full-screen callback for OpenAds app-open ads. It sets isShowingAd when the ad appears. On
 * dismissal it clears the used ad, resets isShowingAd and calls loadAd(false) for the next one. A
 * failed show leaves both fields unchanged.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.selnedex.photoeffectshattering.ads.OpenAds;

public class OpenAdListener extends FullScreenContentCallback {
    public final OpenAds ad;

    public OpenAdListener(OpenAds ad) {
        super();
        this.ad = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ad.appOpenAd = null;
        ad.isShowingAd = false;
        ad.loadAd(false);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        ad.isShowingAd = true;
    }
}
