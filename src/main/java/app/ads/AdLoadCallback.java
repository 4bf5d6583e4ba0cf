package app.ads;

public class AdLoadCallback extends b.d.b.b.a.y.a.a_2 {
    public final AppOpenAdManager manager;

    public AdLoadCallback(AppOpenAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(Object ad) {
        manager.ad = (b.d.b.b.a.y.a) ad;
        manager.loaded = true;
    }

    /**
     * loaded is also set on failure, so it means the attempt finished, not that ad is non-null.
     */
    @Override
    public void onAdFailedToLoad(b.d.b.b.a.l_2 loadAdError) {
        manager.loaded = true;
    }
}
