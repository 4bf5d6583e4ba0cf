/*
 * Shows a rewarded video ad from one of two sources: an AdMob RewardedAd kept in interstitial,
 * loaded from videoId with videoXId as fallback, and a Unity Ads placement named by
 * settings.rewardedType, tracked by loaded. The constructor starts both loads. showOrStartTimer
 * then shows whichever ad is ready, or opens the loader dialog and starts a one-second
 * CountdownTask timer. showAd prefers the AdMob ad. onAdCompleted hands a finished ad to the
 * AdListener.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.TextView;

import app.dialog.LoaderDialog;
import app.listeners.NoOpDialogListener;
import app.remote.EditorState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.selnedex.photoeffectshattering.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.util.Timer;

public class AdManager2 {
    public AdListener callback;
    public Activity activity;
    public EditorState settings = EditorState.getInstance();
    public LoaderDialog loader;
    public OnUserEarnedRewardListener showListener = new RewardListener(this);
    public RewardedAd interstitial;
    /**
     * True only between a successful Unity load and the next loadUnityAd call or failed load. The
     * AdMob ad is tracked through interstitial instead.
     */
    public boolean loaded = false;
    public Timer timer;
    /**
     * Whole seconds since the loader dialog opened. It is reset to 0 by showOrStartTimer and
     * raised by CountdownTask on each tick.
     */
    public int seconds = 0;

    public AdManager2(Activity activity, AdListener adListener) {
        this.activity = activity;
        this.callback = adListener;
        loader = new LoaderDialog(activity);
        loadInterstitial(false);
        loadUnityAd();
    }

    public final void onAdCompleted() {
        // Clearing interstitial after notifying makes showAd fall back to the Unity ad, or to
        // nothing, until a new AdMob ad loads.
        callback.onAdDismissed();
        interstitial = null;
    }

    public final void showOrStartTimer() {
        // Not ready means neither source has an ad: there is no AdMob ad and no loaded Unity ad.
        boolean notReady = interstitial == null && !loaded;
        if (!notReady) showAd();
        else {
            loader.show2();
            seconds = 0;
            // Cancelling any earlier timer keeps a single CountdownTask counting, so seconds
            // starts again from 0.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // The first tick comes after one second and then every second after that, on the
            // Timer's own thread.
            timer.scheduleAtFixedRate(new CountdownTask(this), 1000, 1000);
        }
    }

    public void loadUnityAd() {

        // Cleared before loading, so showAd won't call UnityAds.show until this load reports
        // success.
        loaded = false;

        UnityAds.load(settings.rewardedType, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                loaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                loaded = false;
            }
        });
    }

    /**
     * With backup false, this tries videoId. If that id is "0" or the load fails, it calls itself
     * once with backup true for videoXId, and the backup path never recurses further.
     */
    public void loadInterstitial(boolean backup) {

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            String intId = settings.videoId;
            if (backup) intId = settings.videoXId;

            // An id of "0" disables that slot.
            if (intId.equals("0")){
                if (!backup) loadInterstitial(true);
                return;
            }

            RewardedAd.load(activity, intId, adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            interstitial = ad;
                            // The dismiss listener starts the next primary load once this ad is
                            // closed.
                            interstitial.setFullScreenContentCallback(new InterstitialDismissListener(AdManager2.this));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            interstitial = null;
                            if (!backup) loadInterstitial(true);
                        }
                    }
            );

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface AdListener {
        void onAdDismissed();
    }

    /**
     * The dialog can't be cancelled by back or outside taps, only by its Watch and No buttons.
     */
    public void showPremiumDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(activity);
        adb.setCancelable(false);
        adb.setTitle(activity.getString(R.string.premium_template));
        adb.setMessage(activity.getString(R.string.watch_video_ad));
        adb.setPositiveButton(activity.getString(R.string.watch), new ShowAdDialogListener(this));
        adb.setNegativeButton(activity.getString(R.string.no), NoOpDialogListener.INSTANCE);
        AlertDialog adAlert = adb.create();
        adAlert.show();

        // If a view lookup returns null, the exception is printed and the remaining views keep
        // their default font.
        try {
            TextView alertTitle = (TextView) adAlert.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
            alertTitle.setTypeface(settings.typeface);

            TextView messageText = (TextView) adAlert.findViewById(android.R.id.message);
            messageText.setTypeface(settings.typeface);

            Button nbutton = adAlert.getButton(AlertDialog.BUTTON_NEGATIVE);
            nbutton.setTypeface(settings.typeface);

            Button pbutton = adAlert.getButton(AlertDialog.BUTTON_POSITIVE);
            pbutton.setTypeface(settings.typeface);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Uses the AdMob ad if present, else the Unity ad if loaded, else does nothing.
     */
    public void showAd() {

        if (interstitial != null)
            interstitial.show(activity, showListener);
        else if (loaded) {
            if (loaded) {
                try {
                    UnityAds.show(activity, settings.rewardedType, new UnityShowListener2(this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

    }


}
