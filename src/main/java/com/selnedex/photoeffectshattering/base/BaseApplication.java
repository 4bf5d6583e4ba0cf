package com.selnedex.photoeffectshattering.base;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;

import b.a.t3;
import b.d.b.b.a.e0.a.v2;
import b.d.b.b.a.e0.a.w2;
import b.d.b.b.a.e0.a.x2;
import b.d.b.b.a.e0.a.y2;
import b.d.b.b.a.e0.a.z;
import b.d.d.j_2;
import core.shared.common.util.NotificationOpenHandler;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.zzbbf;
import com.google.android.gms.internal.ads.zzbcw;
import com.google.android.gms.internal.ads.zzbnq;
import com.google.android.gms.internal.ads.zzbzd;
import com.google.android.gms.internal.ads.zzbzo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selnedex.photoeffectshattering.ads.OpenAds;

import java.util.Objects;

public class BaseApplication extends Application {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static OpenAds openAds;
    public static FirebaseAnalytics analytics;

    public static String getLanguage() {
        return prefs.getString("lang", "");
    }

    public static int getLock(String screen) {
        // Screens with no stored lock value default to level 18.
        return prefs.getInt("lock_" + screen, 18);
    }

    public static void setLock(String screen, int level) {
        // commit writes to disk synchronously on the calling thread.
        prefsEditor.putInt("lock_" + screen, level).commit();
    }

    public static void logScreenEvent(String screen) {
        try {
            if (analytics != null) {
                Bundle bundle = new Bundle();
                bundle.putString("click", screen);
                analytics.a.b(null,
                        "screen", bundle, false, true, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // prefs and prefsEditor are set here first, and the static accessors above depend on them,
        // so calling those accessors before onCreate throws NullPointerException.
        prefs = getSharedPreferences("Admob", 0);
        prefsEditor = prefs.edit();

        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // permitAll lets network and disk work run on the main thread without StrictMode
            // penalties.
            StrictMode.setThreadPolicy(new
                    StrictMode.ThreadPolicy.Builder()
                    .permitAll().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mobile Ads SDK initialization, run only once.
        y2 mobileAds = y2.b();
        boolean initialize;
        // The check and the set of c happen under a_4, so only one caller moves past this point
        // and performs the initialization.
        synchronized (mobileAds.a_4) {
            initialize = !mobileAds.c && !mobileAds.d;
            if (initialize) {
                mobileAds.c = true;
            }
        }
        if (initialize) {
            synchronized (mobileAds.e) {
                try {
                    mobileAds.a(this);
                    mobileAds.f.zzs(new x2(mobileAds));
                    mobileAds.f.zzo(new zzbnq());
                    Objects.requireNonNull(mobileAds.g);
                    Objects.requireNonNull(mobileAds.g);
                } catch (RemoteException e) {
                    zzbzo.zzk("MobileAdsSettingManager initialization failed", e);
                }
                zzbbf.zza(this);
                // Picks the initialization thread based on runtime flags; if neither flag applies,
                // initialization runs on the calling thread, which here is the main thread.
                if ((Boolean) zzbcw.zza.zze() && (Boolean) z.d.c.zzb(zzbbf.zzjz)) {
                    zzbzo.zze("Initializing on bg thread");
                    zzbzd.zza.execute(new v2(mobileAds, this));
                } else if ((Boolean) zzbcw.zzb.zze() && (Boolean) z.d.c.zzb(zzbbf.zzjz)) {
                    zzbzd.zzb.execute(new w2(mobileAds, this));
                } else {
                    zzbzo.zze("Initializing on calling thread");
                    mobileAds.d(this);
                }
            }
        }

        AudienceNetworkAds.initialize(this);

        // Must come after the ads SDK setup, because the constructor registers the lifecycle
        // callbacks that can load an ad straight away.
        openAds = new OpenAds(this);

        try {
            t3.C(this);
            t3.U("YOUR_ONESIGNAL_APP_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The handler is set before the pending check, so a notification opened before startup
            // reaches it.
            t3.n_2 = new NotificationOpenHandler();
            if (t3.o) t3.i();
        } catch (Exception e) {
            e.printStackTrace();
        }

        j_2.g(this);

        analytics = FirebaseAnalytics.getInstance(this);
    }
}
