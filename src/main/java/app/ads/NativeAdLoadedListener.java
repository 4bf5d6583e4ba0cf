/*
 * Stores each loaded native ad on its NativeAdManager and sets the shared settings' debugMode flag
 * to true once an ad arrives.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager holder;

    public NativeAdLoadedListener(NativeAdManager holder) {
        this.holder = holder;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        holder.nativeAd = nativeAd;
        holder.settings.debugMode = true;
    }
}
