/*
 * Records the result of an app-open ad load on AppOpenAdManager. Success stores the ad, and either
 * outcome sets loaded.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.ad = ad;
        manager.loaded = true;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load also sets loaded, so loaded means the load has finished, not that an ad is
        // present in manager.ad.
        manager.loaded = true;
    }
}
