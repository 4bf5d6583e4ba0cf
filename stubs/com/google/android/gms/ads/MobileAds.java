// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): the SDK is never
// served, so initializing only records that it was asked for.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
