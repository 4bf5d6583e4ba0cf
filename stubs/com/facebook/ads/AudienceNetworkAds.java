// Stand-in for Facebook Audience Network (com.facebook.ads.AudienceNetworkAds): the SDK is never
// served, so initializing only records that it was asked for.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
