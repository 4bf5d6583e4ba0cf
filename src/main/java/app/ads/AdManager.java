/*
 * Manages interstitial ads for the whole process through getInstance. countAndLoad and loadAdmob
 * fetch an AdMob interstitial, falling back from the primary unit id to the secondary one, and set
 * adLoaded when that chain ends with or without an ad. loadUnity prepares a Unity video
 * separately. showInterstitial runs only when showIntro allows it and no cooldown is active. It
 * shows the held AdMob ad if there is one; otherwise it tries the in-house AdsActivity through
 * playVideo and then the Unity video. Each successful show ends in startCooldown, which clears
 * canShowAd for 40 seconds.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import app.remote.EditorState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selnedex.photoeffectshattering.AdsActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.util.Random;

public class AdManager {
    public EditorState settings;
    /**
     * Cleared by startCooldown and set back by its timer's onFinish; showInterstitial does nothing
     * while it is false.
     */
    public boolean canShowAd = true;
    public CountDownTimer cooldownTimer = null;

    public InterstitialAd interstitialAd = null;

    /**
     * Set true when the load chain finishes: an ad arrived, both ids were "0", the secondary load
     * failed, or showIntro is off. It is not set when loadAdmob throws.
     */
    public boolean adLoaded = false;
    public boolean unityLoaded = false;

    /**
     * Created lazily on the first getInstance call.
     */
    public static AdManager instance;
    public AdManager() {
        settings = EditorState.getInstance();
    }

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Advances the round-robin index into recentPhotos and wraps to 0 at the end, so with 3
     * entries it goes 0, 1, 2, 0. With an empty list it resets to 0 on every call.
     */
    public void advanceIndex() {
        settings.recentPhotosCount++;
        if (settings.recentPhotosCount >= settings.recentPhotos.size()) {
            settings.recentPhotosCount = 0;
        }
    }

    /**
     * Returns false only when showIntro is on, tempPath is empty and no load chain has finished;
     * any other combination returns true.
     */
    public boolean isBlocked() {
        if (!settings.showIntro) return true;
        if (!settings.tempPath.equals("")) return true;
        return adLoaded;
    }

    /**
     * Starts a new primary interstitial load; it is called after each dismissal and whenever
     * showInterstitial finds no ad to show.
     */
    public void countAndLoad(Context cx) {
        try {
            if (cx instanceof Activity) {
                settings.lastSavedPath += settings.key3;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadAdmob(cx, false);
    }


    /**
     * secondary false uses interstitialId and true uses interstitialXId. An id of "0" disables
     * that unit, so a disabled primary moves straight to the secondary, and a disabled secondary
     * ends the chain by setting adLoaded.
     */
    public void loadAdmob(Context cx, boolean secondary) {
        if (!settings.showIntro) {
            adLoaded = true;
            return;
        }
        try {
            String unitId = settings.interstitialId;
            if (secondary) {
                unitId = settings.interstitialXId;
            }
            if (unitId.equals("0")) {
                if (!secondary) {
                    loadAdmob(cx, true);
                } else {
                    adLoaded = true;
                }
                return;
            }
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            // The callback carries the secondary flag, so a failed primary load retries once with
            // the secondary id instead of looping.
            InterstitialAd.load(cx, unitId, request, new AdLoadCallback(this, cx, secondary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Keeps the context so the next interstitial can be loaded once this one is closed
    public static class AdLoadCallback extends InterstitialAdLoadCallback {
        final AdManager manager;
        final Context context;
        final boolean secondary;

        AdLoadCallback(AdManager manager, Context context, boolean secondary) {
            this.manager = manager;
            this.context = context;
            this.secondary = secondary;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            super.onAdFailedToLoad(error);
            // A failed primary falls through to the secondary; a failed secondary ends the chain
            // without an ad.
            if (!secondary) {
                manager.loadAdmob(context, true);
            } else {
                manager.adLoaded = true;
            }
        }

        @Override
        public void onAdLoaded(InterstitialAd mAd) {
            super.onAdLoaded(mAd);
            manager.interstitialAd = mAd;
            manager.adLoaded = true;
            // Registering the dismissal callback here restarts the cycle: closing the ad starts
            // the cooldown and loads the next one.
            manager.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
        }
    }

    /**
     * Clears unityLoaded first so playVideo and showInterstitial treat the placement as
     * unavailable until the listener reports success.
     */
    public void loadUnity() {
        unityLoaded = false;
        UnityAds.load(settings.videoType, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String p) {
                unityLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String p, UnityAds.UnityAdsLoadError e, String msg) {
                unityLoaded = false;
            }
        });
    }


    /**
     * Returns early unless showIntro is on, tempPath is empty and canShowAd is true. Shows the
     * held AdMob ad if present. Otherwise, in the same call, it starts a new load and lets
     * playVideo try the in-house screen, with the Unity video as the last resort only when it is
     * loaded and forceUpdate is set.
     */
    public void showInterstitial(Activity act) {
        if (!settings.showIntro) return;
        if (!settings.tempPath.equals("")) return;
        if (canShowAd) {
            Random random = new Random();
            int chance = random.nextInt(2);
            // only about every second call shows an ad
            if (chance == 1) {
                if (settings.showIntro) {
                    try {
                        // stays true unless the interstitial was shown
                        boolean[] playUnity = new boolean[1];
                        playUnity[0] = true;
                        if (settings.showIntro) {
                            try {
                                if (interstitialAd != null) {
                                    interstitialAd.show(act);
                                    playUnity[0] = false;
                                } else {
                                    countAndLoad(act);
                                }
                            } catch (Exception ex) {
                                // A show that throws is handled like a missing ad: it reloads and
                                // leaves playUnity true so the fallbacks still run.
                                countAndLoad(act);
                                ex.printStackTrace();
                            }
                        }
                        if (playUnity[0]) {
                            if (!playVideo(act)) {
                                if (!settings.showIntro) return;
                                try {
                                    if (unityLoaded && settings.forceUpdate) {
                                        UnityAds.show(act, settings.videoType, new UnityShowListener(this));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns false without showing anything in three cases: a roll of 0 or 1 out of 3 while a
     * Unity video is loaded (about two times in three), a null or empty recentPhotos, or a missing
     * file at the current entry's second element. Otherwise it launches AdsActivity, starts the
     * cooldown and returns true.
     */
    public boolean playVideo(Context cx) {
        boolean played = true;
        Random random = new Random();
        int chance = random.nextInt(3);
        if (chance <= 1 && unityLoaded) {
            return false;
        }
        if (settings.recentPhotos == null || settings.recentPhotos.size() <= 0) {
            return false;
        }
        try {
            // recentPhotosCount is the position that advanceIndex moves; an out-of-range value
            // throws here and is caught as not played.
            int index = settings.recentPhotosCount;
            if (new File(settings.recentPhotos.get(index).second).exists()) {
                Intent intent = new Intent(cx, AdsActivity.class);
                cx.startActivity(intent);
            } else {
                played = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            played = false;
        }
        if (played) {
            try {
                startCooldown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return played;
    }


    /**
     * Cancels any running timer first so that an older timer's onFinish cannot turn ads back on
     * before the new cooldown ends.
     */
    public void startCooldown() {
        try {
            if (cooldownTimer != null) {
                cooldownTimer.cancel();
                cooldownTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        canShowAd = false;
        // 2 * 20 * 1000 ms is 40 seconds; the one-second tick does nothing.
        cooldownTimer = new CountDownTimer(2 * 20 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                canShowAd = true;
            }
        }.start();
    }

}
