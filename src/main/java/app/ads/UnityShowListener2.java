/*
 * Handles the outcome of a Unity rewarded ad shown by AdManager2.showAd. After a failed show or
 * any completion, it starts loading the next Unity ad. Only a completion state of COMPLETED calls
 * onAdCompleted.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener2 implements IUnityAdsShowListener {
    public final AdManager2 manager;

    public UnityShowListener2(AdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onUnityAdsShowFailure(String s1, UnityAds.UnityAdsShowError unityAdsShowError, String s3) {
        manager.loadUnityAd();
    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Reloading first resets loaded to false at once, so showAd can't try the used placement
        // again.
        manager.loadUnityAd();
        // A skipped ad ends the show without onAdCompleted, so the AdListener is not told.
        if (unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            manager.onAdCompleted();
        }
    }
}
