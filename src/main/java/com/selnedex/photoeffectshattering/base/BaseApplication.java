/*
 * Sets up process-wide state when the app starts and keeps it in static fields: shared
 * preferences, ad SDKs, the app-open ad manager, push notifications and analytics. The static
 * helpers read those fields, so they depend on onCreate having run first.
 */
package com.selnedex.photoeffectshattering.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;

import app.remote.UpdateListener;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.selnedex.photoeffectshattering.ads.OpenAds;

public class BaseApplication extends Application {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static OpenAds openAds;
    public static FirebaseAnalytics analytics;

    public static String getLanguage() {
        return prefs.getString("lang", "");
    }

    /**
     * Reads a per-screen level stored under a "lock_" key; a screen with no stored level reports
     * 18.
     */
    public static int getLock(String screen) {
        return prefs.getInt("lock_" + screen, 18);
    }

    public static void setLock(String screen, int level) {
        // commit writes synchronously, so the value is persisted before setLock returns.
        prefsEditor.putInt("lock_" + screen, level).commit();
    }

    /**
     * Logs nothing until analytics is assigned at the end of onCreate, and any SDK exception is
     * only printed.
     */
    public static void logScreenEvent(String screen) {
        try {
            if (analytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("click", screen);
                analytics.logEvent("screen", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Opened before every other step here, so the static accessors have prefs to read. Mode 0
        // is private mode.
        prefs = getSharedPreferences("Admob", 0);
        prefsEditor = prefs.edit();

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // permitAll turns off StrictMode's thread checks, so disk and network calls on the
            // main thread are not flagged.
            StrictMode.setThreadPolicy(new
                    StrictMode.ThreadPolicy.Builder()
                    .permitAll().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        MobileAds.initialize(this);

        AudienceNetworkAds.initialize(this);

        // Registers itself for activity and process lifecycle events; this runs after both ad SDKs
        // are initialized.
        openAds = new OpenAds(this);

        try {
            OneSignal.initWithContext(this);
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            OneSignal.setNotificationOpenedHandler(new UpdateListener());
        } catch (Exception e) {
            e.printStackTrace();
        }

        FirebaseApp.initializeApp(this);

        analytics = FirebaseAnalytics.getInstance(this);
    }
}
