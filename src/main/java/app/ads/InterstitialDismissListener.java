package app.ads;

/**
 * On dismissal, starts loading the next interstitial from the primary id.
 */
public class InterstitialDismissListener extends b.d.b.b.a.k_2 {

    public final AdManager2 parent;

    public InterstitialDismissListener(AdManager2 adManager) {
        this.parent = adManager;
    }

    @Override
    public void a() {
        parent.loadInterstitial(false);
    }

}
