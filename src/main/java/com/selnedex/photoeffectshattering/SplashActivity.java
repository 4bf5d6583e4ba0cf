/*
 * Runs the launch screen. onCreate sizes and styles the logo, the loader and the version text from
 * the display metrics, and applies any stored language to the resources. It then either shows the
 * no-internet dialog or starts RemoteConfigLoader with this activity as its callback. The loader
 * answers through the ConfigCallback methods, whose dialogs are not cancelable, so only their
 * buttons close them. initAds starts the ad managers and registers a close listener that calls
 * openNextScreen. checkPermissions asks for image access and then hands over to showAdThenProceed,
 * which shows a loaded open ad, goes straight on, or starts a one-second timer whose ticks run a
 * check on the UI thread.
 */
package com.selnedex.photoeffectshattering;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.selnedex.photoeffectshattering.lang.LangActivity;

import app.ads.AdLoadCallback;
import app.ads.AdManager;
import app.ads.AppOpenAdManager;
import app.ads.NativeAdManager;
import app.ads.SplashAdListener;
import app.ads.loader.AdConfigLoader;
import app.databinding.ImageTextBinding;
import app.listeners.SplashCallbackListener;
import app.listeners.SplashCancelListener;
import app.listeners.SplashExitListener;
import app.listeners.SplashRateListener;
import app.listeners.SplashRetryListener;
import app.listeners.SplashTimerRunnable;
import app.remote.RemoteConfigLoader;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Splash screen. It checks connectivity, loads the app config, and shows the dialogs requested
 * through RemoteConfigLoader.ConfigCallback. After that it gets media permission, shows or waits for an ad,
 * and then moves to the next screen.
 */
public class SplashActivity extends BaseActivity implements RemoteConfigLoader.ConfigCallback {

    /**
     * Bound views of the splash layout, set in onCreate before any view is sized.
     */
    public ImageTextBinding binding;
    /**
     * Polling timer created by startTimer; it is kept so that a later start can cancel it and only
     * one poller runs.
     */
    public Timer splashTimer;
    /**
     * Request code passed to requestPermissions; the result handler below does not compare it.
     */
    public static final int DEFAULT_VALUE2 = 0;
    /**
     * Permissions checked below API 33, where reading images falls under the external storage
     * permissions.
     */
    public String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * On API 33 (TIRAMISU) and above, reading images needs READ_MEDIA_IMAGES instead of the
     * storage pair.
     */
    public String[] mediaPermissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
    };

    @Override
    public void checkPermissions() {
        // Picks the set by API level. The loop then stops at the first permission not yet granted,
        // so one missing permission is enough to request the whole set.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : storagePermissions;
        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }
        // If every permission is granted, control goes straight to the ad step; otherwise the
        // system dialog opens and its answer arrives in onRequestPermissionsResult.
        if (hasPermissions) {
            showAdThenProceed();
        } else {
            ActivityCompat.requestPermissions(this, permissions, DEFAULT_VALUE2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. On a grant, checkPermissions runs again, re-checks
        // every permission in the set, and proceeds only if all are now granted; a denial leads to
        // no further step here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPermissions();
        }
    }

    public final void openNextScreen() {
        // An empty stored language routes to LangActivity and any other value to StartActivity.
        // finish() then drops the splash, so back does not return to it.
        if (BaseApplication.getLanguage().equals("")) {
            startActivity(new Intent(this, LangActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, StartActivity.class));
            finish();
        }
    }

    public final void showAdThenProceed() {
        // When config.isOnline is set, an open ad that has already loaded is shown now; if none
        // has loaded yet, the timer polls each second instead.
        if (config.isOnline) {
            if (AppOpenAdManager.getInstance().loaded) {
                AppOpenAdManager interstitialManager = AppOpenAdManager.getInstance();
                if (interstitialManager.loaded) {
                    AppOpenAd interstitialAd = interstitialManager.ad;
                    // If the manager is loaded but holds no ad object, as when initAds sees the
                    // unit id "0", the close listener is called directly, and initAds points it at
                    // openNextScreen.
                    if (interstitialAd != null) {
                        // The callback is attached before show so that no full-screen event is
                        // missed.
                        interstitialAd.setFullScreenContentCallback(new SplashAdListener(interstitialManager));
                        interstitialManager.ad.show(this);
                    } else if (interstitialManager.listener != null) {
                        interstitialManager.listener.onAdClosed();
                    }
                }
            } else {
                startTimer();
            }
        } else {
            // When config.isOnline is false, a true isBlocked() opens the next screen at once;
            // otherwise the timer takes over.
            if (AdManager.getInstance().isBlocked()) {
                openNextScreen();
            } else {
                startTimer();
            }
        }
    }

    @Override
    public void showNoInternetDialog() {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so back and outside taps are ignored and the Ok button,
        // handled by SplashExitListener, is the only way out.
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle("No Internet!");
        alertBuilder.setMessage("You are not connected with Internet, Please check your Internet and try again!");
        alertBuilder.setPositiveButton("Ok", new SplashExitListener(this));
        AlertDialog alert11 = alertBuilder.create();
        // Styling happens after show(), because the dialog creates its title, message and button
        // views only when it is shown.
        alert11.show();
        // The title view has no public id in android.R, so its framework id is looked up by name
        // in the android package.
        int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
        TextView titleTextView = alert11.findViewById(textViewId);
        titleTextView.setTypeface(config.typeface);
        TextView dialogMessageText = alert11.findViewById(android.R.id.message);
        dialogMessageText.setTypeface(config.typeface);
        Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTypeface(config.typeface);
    }

    @Override
    public void showServerErrorDialog() {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        // This dialog is also not cancelable, and Ok goes to SplashExitListener as in the
        // no-internet dialog.
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle("Attention!");
        alertBuilder.setMessage("A server error has occurred, Please try again after some time!");
        alertBuilder.setPositiveButton("Ok", new SplashExitListener(this));
        AlertDialog alert11 = alertBuilder.create();
        alert11.show();
        int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
        TextView titleTextView = alert11.findViewById(textViewId);
        titleTextView.setTypeface(config.typeface);
        TextView dialogMessageText = alert11.findViewById(android.R.id.message);
        dialogMessageText.setTypeface(config.typeface);
        Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTypeface(config.typeface);
    }

    @Override
    public void showUpdateDialog(boolean isForceUpdate) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle("Update Available!");
        // A forced update gets only the Update button, so with cancel disabled the user cannot
        // leave without choosing it; an optional update adds Not Now.
        if (isForceUpdate) {
            alertBuilder.setMessage("A new version of this app is available, Please update now.");
        } else {
            alertBuilder.setMessage("A new version of this app is available, Would you like to update?");
        }
        alertBuilder.setPositiveButton("Update", new SplashRateListener(this));
        if (!isForceUpdate) {
            alertBuilder.setNegativeButton("Not Now", new SplashCancelListener(this));
        }
        AlertDialog alert11 = alertBuilder.create();
        alert11.show();
        int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
        TextView titleTextView = alert11.findViewById(textViewId);
        titleTextView.setTypeface(config.typeface);
        TextView dialogMessageText = alert11.findViewById(android.R.id.message);
        dialogMessageText.setTypeface(config.typeface);
        Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTypeface(config.typeface);
        // The negative button is styled only when it was added above.
        if (!isForceUpdate) {
            Button negativeButton = alert11.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTypeface(config.typeface);
        }
    }

    @Override
    public void showNewAppDialog(final String appLink) {
        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setCancelable(false);
        alertBuilder.setTitle("New App Available!");
        alertBuilder.setMessage("Our old app we have downgraded. A new upgraded app is available, Please install now.");
        // The link is handed to SplashRetryListener for the Install button, the only way to close
        // this non-cancelable dialog.
        alertBuilder.setPositiveButton("Install", new SplashRetryListener(this, appLink));
        AlertDialog alert11 = alertBuilder.create();
        alert11.show();
        int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
        TextView titleTextView = alert11.findViewById(textViewId);
        titleTextView.setTypeface(config.typeface);
        TextView dialogMessageText = alert11.findViewById(android.R.id.message);
        dialogMessageText.setTypeface(config.typeface);
        Button positiveButton = alert11.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTypeface(config.typeface);
    }

    public final void initAds() {
        // The native and AdManager loads start whatever config.isOnline holds.
        NativeAdManager.getInstance().prepareAndLoad(this);
        AdManager.getInstance().countAndLoad(this);

        // openAds may be null, so the app-wide loader is asked to load only when it exists.
        if (BaseApplication.openAds != null) {
            BaseApplication.openAds.loadAd(false);
        }
        if (config.isOnline) {
            // The close listener is set before any load. A dismissed ad, or the no-ad case in
            // showAdThenProceed, therefore leads to openNextScreen.
            AppOpenAdManager.getInstance().listener = new AppOpenAdManager.AppOpenListener() {
                @Override
                public void onAdClosed() {
                    openNextScreen();
                }
            };
            AdRequest mAdRequest = new AdRequest.Builder().build();
            // An ad unit id of "0" skips loading and counts as ready
            if (AppOpenAdManager.getInstance().settings.openId.equals("0")) {
                // Marking the manager loaded with no ad object makes showAdThenProceed call the
                // close listener at once.
                AppOpenAdManager.getInstance().loaded = true;
            } else {
                try {
                    // The load result reaches the manager through AdLoadCallback. An exception
                    // thrown while starting the load is only printed, which leaves loaded as it
                    // was.
                    AppOpenAd.load(this, AppOpenAdManager.getInstance().settings.openId, mAdRequest, new AdLoadCallback(AppOpenAdManager.getInstance()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The config loader is created last, and SplashCallbackListener receives its result.
        new AdConfigLoader(this, new SplashCallbackListener(this));
    }

    public final void startTimer() {
        // Any running timer is cancelled first, so repeated calls never leave two pollers ticking.
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
        splashTimer = new Timer();
        // The first tick comes after one second, then one per second until the timer is cancelled.
        splashTimer.scheduleAtFixedRate(new SplashTimerTask(this), 1000, 1000);
    }

    /** Timer tick that hands the ad-ready check to the UI thread. */
    public static class SplashTimerTask extends TimerTask {
        /**
         * The activity the tick posts to; the runnable receives this task and reaches the activity
         * through this field.
         */
        public final SplashActivity activity;

        public SplashTimerTask(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Timer threads are not the UI thread, so the check is posted to the activity's main
            // thread.
            activity.runOnUiThread(new SplashTimerRunnable(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The typeface is stored in config before any dialog can open, since every dialog here
        // styles its views with it.
        config.typeface = Typeface.createFromAsset(getAssets(), "ARLRDBD.TTF");

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The screen size in pixels is kept in config. Layouts here and in StartActivity scale
        // against a 720 x 1280 reference.
        config.height = displayMetrics.heightPixels;
        config.width = displayMetrics.widthPixels;

        Glide.with(this).asGif().load(R.drawable.gif_loader).into(binding.secondImage);

        // Example: a 1080 x 1920 screen gives a square first image of 1920*220/1280 = 330 px with
        // a 1920*10/1280 = 15 px bottom margin; integer division truncates.
        int height = config.height * 220 / 1280;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(height, height);
        layoutParams.bottomMargin = config.height * 10 / 1280;
        binding.firstImage.setLayoutParams(layoutParams);

        // The loader is sized from the width, 1080*120/720 = 180 px, with a top margin of
        // 1920*25/1280 = 37 px (37.5 truncated).
        int size = config.width * 120 / 720;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.topMargin = config.height * 25 / 1280;
        binding.secondImage.setLayoutParams(params);

        applyTextStyle(binding.firstText, 35);

        applyTextStyle(binding.secondText, 27);
        try {
            // The version name comes from this app's own package info. If the lookup fails, the
            // error is printed and the text keeps its layout value.
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            binding.secondText.setText("Version: " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        config.appStarted = true;

        // A stored language code replaces the resource locale before the network step; an empty
        // value leaves the locale unchanged.
        if (!BaseApplication.getLanguage().equals("")) {
            Locale locale = new Locale(BaseApplication.getLanguage());
            Resources resources = getResources();
            DisplayMetrics resourceMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resourceMetrics);
        }

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The device counts as online only with a CONNECTED mobile or Wi-Fi network. Any other
        // transport, or null info for both, leads to the no-internet dialog.
        if ((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED)
                && (wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {
            showNoInternetDialog();
        } else {
            // The loader gets this activity as both context and callback, so its outcome comes
            // back through the ConfigCallback methods above.
            new RemoteConfigLoader(this, this);
        }
    }
}
