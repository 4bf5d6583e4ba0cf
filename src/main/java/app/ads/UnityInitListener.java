/*
 * Reacts to Unity Ads SDK start-up. On success it calls loadUnity on AdManager's shared instance,
 * and failures are ignored. The AdConfigHolder argument is not stored.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnityInitListener implements IUnityAdsInitializationListener {
    public UnityInitListener(AdConfigHolder adConfig) {

    }

    @Override
    public void onInitializationComplete() {
        AdManager.getInstance().loadUnity();
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }
}
