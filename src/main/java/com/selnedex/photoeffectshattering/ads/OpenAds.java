/*
 * Loads an app-open ad and shows it each time the whole app process comes to the foreground. The
 * constructor registers the instance for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed screen. It also registers with the process lifecycle,
 * whose ON_START event runs onStart. onStart shows a cached ad that is under four hours old when
 * none is already showing, and otherwise asks loadAd for one. loadAd tries the primary unit id
 * from EditorState first, and if that id is "0" or the load fails it retries once with the
 * alternate id.
 */
package com.selnedex.photoeffectshattering.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.OpenAdListener;
import app.remote.EditorState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Cached ad from the last successful load; isAdAvailable treats it as stale four hours after
     * loadTime.
     */
    public AppOpenAd appOpenAd = null;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Wall-clock milliseconds of the last successful load, set in the load callback.
     */
    public long loadTime = 0;

    public Activity currentActivity;

    public BaseApplication application;

    /**
     * Stops onStart from showing a second ad over one already on screen; it is not assigned in
     * this class.
     */
    public boolean isShowingAd = false;

    public OpenAds(BaseApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * The fallback flag picks the unit id and bounds the retries: a disabled or failed primary
     * request calls loadAd(true) once, and a failed fallback request ends there.
     */
    public void loadAd(final boolean fallback) {
        if (isAdAvailable()) {
            return;
        }

        // No request is made while the showIntro setting is off.
        if (!EditorState.getInstance().showIntro) return;

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!fallback) loadAd(true);
                    }
                };
        AdRequest request = new AdRequest.Builder().build();

        String adUnitId = EditorState.getInstance().openId;
        if (fallback) adUnitId = EditorState.getInstance().openXId;

        // An id of "0" skips loading this unit; when the primary id is "0", the call moves
        // straight to the alternate id.
        if (adUnitId.equals("0")) {
            if (!fallback) loadAd(true);
            return;
        }

        try {
            AppOpenAd.load(application, adUnitId, request, loadCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isAdAvailable() {
        // A loaded ad is only used within four hours of loading.
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When no ad is ready, or one is already showing, a new load starts so an ad can be ready
        // for the next foreground.
        if (!isShowingAd && isAdAvailable()) {
            OpenAdListener fullScreenContentCallback = new OpenAdListener(this);

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        }
        else {
            loadAd(false);
        }
    }
}
