/*
 * Handles events from a shown Unity video. A failed show starts a new load, and a completed show
 * reloads the placement and starts the AdManager cooldown, which blocks the next interstitial for
 * 40 seconds. Start and click events are ignored.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {
    public final AdManager interstitial;

    public UnityShowListener(AdManager interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String s1) {
        interstitial.loadUnity();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        interstitial.loadUnity();
        interstitial.startCooldown();
    }
}
