package app.ads;

import com.selnedex.photoeffectshattering.ads.OpenAds;

/**
 * When the app-open ad is dismissed, this clears the ad and the showing flag, then requests a
 * replacement.
 */
public class OpenAdListener extends b.d.b.b.a.k_2 {
    public final OpenAds ad;

    public OpenAdListener(OpenAds ad) {
        super();
        this.ad = ad;
    }

    @Override
    public void a() {
        ad.appOpenAd = null;
        ad.isShowingAd = false;
        ad.loadAd(false);
    }

    @Override
    public void b(b.d.b.b.a.a adError) {
        // Called when fullscreen content failed to show.
    }

    @Override
    public void d() {
        // Called when fullscreen content is shown.
        ad.isShowingAd = true;
    }
}
