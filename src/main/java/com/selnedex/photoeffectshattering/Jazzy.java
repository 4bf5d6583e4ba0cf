/*
 * Holds app-wide state and helpers for a photo-effect app: at startup it sets up push-notification
 * handling and the image-loader cache, and it stores a few string and boolean values in
 * SharedPreferences. Full-screen ads go from loadAd to ShowGoogleFirst or ShowFBFirst, which try
 * the AdMob interstitial, the in-house AdsInterstitial screen, Unity Ads or Appnext, with a random
 * choice at several steps. StartTimer blocks loadAd for 18 seconds after certain ads show or
 * close. In-house banner, interstitial and native ads each use an index that starts at -1, so the
 * matching incCont method must run before the load method. It also parses JSON server responses,
 * scales sizes from a 720×1280 base, blends bitmaps and builds store links.
 */
package com.selnedex.photoeffectshattering;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.unity3d.ads.UnityAds;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import listener.BannerAdListener;

import org.json.JSONObject;

import service.AESHelper;

import utils.Utils;

public class Jazzy extends Application {
    public Bitmap cropBitmap;
    /**
     * width and height start at 720 and 1280, the same base that getWidth and getHeight divide by,
     * so those helpers return their input unchanged until these fields are reassigned.
     */
    public int IS = 0, width = 720, height = 1280, totalEffect = 66, totalTezt = 29;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> imageDatas = new ArrayList<>();
    /**
     * Sized from totalEffect (66) when the object is built; changing totalEffect later does not
     * resize this array.
     */
    public String[] array = new String[totalEffect];
    public String styles = "", seedValue;
    public ArrayList<Integer> data = new ArrayList<>();
    public ArrayList<String> item_name = new ArrayList<>();
    public final String IMAGE_DIRECTORY_NAME = "Photo Lab";
    public String selectedPath;
    public String[] todo, islock;
    public String array_name = "", array_image = "", server_url = "";
    public static String new_id = "";
    public int total = 0, grandTotal = 30;
    /**
     * responceBody is parsed by isNull and getPath, while responseBody is parsed by getId and is
     * also getPath's fallback value; the two are separate fields.
     */
    public String responceBody, responseBody, runnable;
    /**
     * Static, but assigned only in onCreate, so the static preference setters and getters
     * dereference null if they are called before the Application is created.
     */
    static SharedPreferences preferences;
    static SharedPreferences.Editor prefEditor;
    /**
     * onCreate sets this to the system-created instance; getInstance constructs a new Jazzy only
     * when it is still null.
     */
    public static Jazzy jazzy;
    public String banner_id = "YOUR_ADMOB_BANNER_ID";
    public String interstitial_id = "YOUR_ADMOB_INTERSTITIAL_ID";
    public String video_id = "YOUR_ADMOB_VIDEO_ID";
    public String native_id = "YOUR_ADMOB_NATIVE_ID";
    /**
     * Index into app_link and app_icon; it stays -1 until incCont moves it to 0.
     */
    int count = -1;
    public ArrayList<String> app_link = new ArrayList<>();
    public ArrayList<String> app_icon = new ArrayList<>();
    /**
     * Prefix placed before each icon name from app_icon, app_icon_native_big and
     * app_icon_native_small to form the address Glide loads.
     */
    public String banner_pre = "";
    /**
     * Shared index into app_path_int and app_link_int, advanced by incCont_int.
     */
    int count_int = -1;
    public ArrayList<String> app_link_int = new ArrayList<>();
    public ArrayList<String> app_icon_int = new ArrayList<>();
    public ArrayList<String> app_path_int = new ArrayList<>();


    /**
     * Gate read by loadAd: true allows a random ad attempt, StartTimer sets it to false, and the
     * timer sets it back to true 18 seconds later.
     */
    boolean isAdsShown = true;
    CountDownTimer countDownTimer = null;


    /**
     * Returns the instance recorded by onCreate; the fallback constructs a Jazzy that onCreate was
     * never called on.
     */
    public static Jazzy getInstance() {
        if (jazzy == null) {
            jazzy = new Jazzy();
        }

        return jazzy;
    }

    public Jazzy() {

    }

    /**
     * Multiplies before dividing so the integer result keeps precision; for example, with width
     * 1080, getWidth(100) = 100*1080/720 = 150.
     */
    public int getWidth(int value) {
        return value * width / 720;
    }

    /**
     * Same scaling against the 1280 base; with height 1920, getHeight(64) = 64*1920/1280 = 96.
     */
    public int getHeight(int value) {
        return value * height / 1280;
    }

    /**
     * Takes the piece after the first underscore and strips ".jpg": "img_12.jpg" gives "12" and
     * "a_b_c.jpg" gives "b". A path with no underscore throws ArrayIndexOutOfBoundsException,
     * which is not caught here.
     */
    public String getEffect(String path) {
        String[] from = path.split("_");
        String demo = from[1].replace(".jpg", "");

        return demo;
    }

    public String getUrl(String text) {
        return todo[22].replace(todo[17] + ".jpg", text);
    }

    public String getUrl2(String text) {
        return todo[23].replace(todo[17], text);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The singleton and the preference handles are set first so the static helpers work for
        // any code that runs later in startup.
        jazzy = this;
        preferences = getSharedPreferences("Pic Art Effect", MODE_PRIVATE);
        prefEditor = preferences.edit();
        try {
            // A builder with nothing enabled installs a VM policy with no detections or penalties,
            // replacing whatever VM policy was active.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Registers the handler that logs opened notifications; any exception is swallowed so
            // startup goes on to configure the image loader.
            OneSignal.startInit(this)
                    .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler())
                    .autoPromptLocation(true)
                    .init();
        } catch (Exception e) {

        }
        // Display defaults cache in memory and on disk, decode as RGB_565 (2 bytes per pixel
        // instead of 4) and downsample by an integer factor.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisc(true)

                .build();

        // WeakMemoryCache lets the garbage collector reclaim cached bitmaps, and denying multiple
        // sizes keeps one cached size per image URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .denyCacheImageMultipleSizesInMemory()
                .build();

        // ImageLoader.getInstance() must be initialised once with this configuration before any
        // display call made through it.
        ImageLoader.getInstance().init(config);


    }

    /**
     * commit writes synchronously on the calling thread; its boolean result is ignored here and in
     * the other setters.
     */
    public static void setlock(String path) {
        prefEditor.putString("lock1", path).commit();
    }

    public static String getlock() {
        return preferences.getString("lock1", "");
    }

    public static void setNum(String path) {
        prefEditor.putString("Num", path).commit();
    }

    public static String getNum() {
        return preferences.getString("Num", "");
    }

    public static void setName(String path) {
        prefEditor.putString("name", path).commit();
    }

    public static String getName() {
        return preferences.getString("name", "");
    }

    public static void setNew(boolean lojval) {
        prefEditor.putBoolean("NEW", lojval).commit();
    }

    /**
     * Defaults to true until setNew has stored a value.
     */
    public static boolean isNew() {
        return preferences.getBoolean("NEW", true);
    }

    /**
     * Reads data.forcefully, so {"data":{"forcefully":true}} returns true; malformed JSON, a
     * missing key or a non-boolean value makes it return false.
     */
    public boolean getNew(String strJson) {
        boolean b = false;
        try {
            JSONObject obj = new JSONObject(strJson);
            JSONObject dataObject = obj.getJSONObject("data");
            b = dataObject.getBoolean("forcefully");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return b;
    }

    /**
     * Only logs the payload's customkey value and the id of any pressed action button; it starts
     * no activity.
     */
    private class ExampleNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        /**
         * Called when a notification is opened from the Android status bar or
         * a new one comes in while the app is running.
         *
         * @param result The message from OneSignal
         */
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {

            try {
                OSNotificationAction.ActionType actionType = result.action.type;
                JSONObject data = result.notification.payload.additionalData;
                String customKey;

                if (data != null) {
                    // optString with a null fallback returns null when the key is absent, and that
                    // null skips the log line.
                    customKey = data.optString("customkey", null);
                    if (customKey != null)
                        Log.i("OneSignalExample", "customkey set with value: " + customKey);
                }

                if (actionType == OSNotificationAction.ActionType.ActionTaken)
                    Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Cycles count through 0 to size-1: with three links it goes -1, 0, 1, 2, 0. With an empty
     * list it stays at 0, and a later get(0) throws inside the caller's try.
     */
    public void incCont() {
        count++;
        if (count >= app_link.size()) {
            count = 0;
        }
    }

    /**
     * Shows the icon at app_icon[count]; the click handler reads count again when tapped, so an
     * incCont call between load and tap opens a different app than the one shown.
     */
    public void loadOwnBanner(ImageView listAdView, Context context) {
        try {
            Glide
                    .with(context)
                    .load(banner_pre + app_icon.get(count))
                    .asBitmap()
                    .into(listAdView);
            listAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The market: scheme is tried first; if no app handles it, startActivity
                        // throws and the catch retries with the web store page.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_link.get(count)));
                        // NEW_TASK is required because context may be a non-Activity context here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } catch (Exception e) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_link.get(count)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception s) {

                        }
                    }

                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Coin flip: on 1, and only when app_path_int has entries, it opens AdsInterstitial and starts
     * the timer. The returned flag is a local variable, not the isAdsShown field.
     */
    public boolean ShowIntOwnAds(Activity context) {
        Random r = new Random();
        int i1 = r.nextInt(2);

        boolean isAdsShown = false;

        if (i1 == 0) {
            isAdsShown = false;
        } else {
            if (app_path_int != null && app_path_int.size() > 0) {
                context.startActivity(new Intent(context, AdsInterstitial.class));
                isAdsShown = true;
                StartTimer();
            }
        }
        return isAdsShown;
    }

    /**
     * Wraps at app_path_int's size, while loadOwnBanner_int uses the same index into app_link_int,
     * so both lists need the same length and order.
     */
    public void incCont_int() {
        count_int++;
        if (count_int >= app_path_int.size()) {
            count_int = 0;
        }
    }

    /**
     * Loads a local image file instead of a URL, unlike the other in-house ad loaders.
     */
    public void loadOwnBanner_int(ImageView listAdView, Activity context) {
        try {
            Glide
                    .with(context)
                    .load(new File(app_path_int.get(count_int)))
                    .into(listAdView);
            listAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_link_int.get(count_int)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } catch (Exception e) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_link_int.get(count_int)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception s) {

                        }
                    }

                    // Closes the activity hosting the ad after the store launch attempt, whether
                    // or not that attempt succeeded.
                    context.finish();
                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Cancels any running countdown first, so repeated calls restart the 18-second block instead
     * of stacking timers.
     */
    public void StartTimer() {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        isAdsShown = false;
        // 18000 ms total with 1000 ms ticks; onTick does nothing, so only onFinish matters. An ad
        // shown at t=0 keeps loadAd idle until t=18 s.
        countDownTimer = new CountDownTimer(18000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                isAdsShown = true;

            }
        }.start();
    }

    InterstitialAd interstitialAds;

    /**
     * Each call replaces interstitialAds with a new ad object and request; the listener starts
     * another load after each close or failure, so a shown ad is followed by a fresh request.
     */
    public void loadInterstitialAd(Activity context) {
        try {

            interstitialAds = new InterstitialAd(context);
            interstitialAds.setAdUnitId(interstitial_id);

            interstitialAds.loadAd(new AdRequest.Builder().build());

            interstitialAds.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    loadInterstitialAd(context);

                }

                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    loadInterstitialAd(context);

                }

                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Half the time nothing is shown. With isgoogle false, the other half splits 2:1 between
     * ShowFBFirst and ShowGoogleFirst, giving probabilities of 1/3, 1/6 and 1/2 for nothing.
     */
    public void loadAd(Activity context, boolean isgoogle) {

        if (isAdsShown) {
            Random r = new Random();
            int i1 = r.nextInt(2);

            if (i1 == 0) {
                if (isgoogle) {
                    ShowGoogleFirst(context);
                } else {
                    Random r1 = new Random();
                    int i11 = r1.nextInt(3);
                    if (i11 >= 1) {
                        ShowFBFirst(context);
                    } else {
                        ShowGoogleFirst(context);
                    }
                }

            }
        }

    }

    /**
     * Cascade: the AdMob interstitial if one is loaded; otherwise the in-house interstitial (50%);
     * otherwise a coin flip between Unity's "video" placement, when ready, and Appnext. Appnext is
     * also used when Unity is not ready.
     */
    public void ShowGoogleFirst(Activity context) {
        try {
            if (!ShowFull(context)) {
                if (!ShowIntOwnAds(context)) {

                    Random r = new Random();
                    int i1 = r.nextInt(2);

                    if (i1 == 0) {
                        if (UnityAds.isReady("video")) {
                            UnityAds.show(context, "video");
                        } else {
                            loadFullAdAppNext(context);
                        }

                    } else {
                        loadFullAdAppNext(context);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same cascade as ShowGoogleFirst without the AdMob interstitial step.
     */
    public void ShowFBFirst(Activity context) {

        try {
            if (!ShowIntOwnAds(context)) {

                Random r = new Random();
                int i1 = r.nextInt(2);

                if (i1 == 0) {
                    if (UnityAds.isReady("video")) {
                        UnityAds.show(context, "video");
                    } else {
                        loadFullAdAppNext(context);
                    }

                } else {
                    loadFullAdAppNext(context);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows the cached interstitial when it is loaded and starts the timer; on a miss it requests
     * a new one, replacing any request still in progress, so a later call may find it ready.
     */
    public boolean ShowFull(Activity context) {

        boolean isAdsShown = false;
        try {
            if (interstitialAds != null && interstitialAds.isLoaded()) {
                interstitialAds.show();
                isAdsShown = true;
                StartTimer();

            } else {
                loadInterstitialAd(context);
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadInterstitialAd(context);
        }
        return isAdsShown;
    }

    Interstitial interstitial_Ad;

    /**
     * Builds and loads a new Appnext interstitial on each call and shows it as soon as it loads;
     * only its close callback starts the timer, and the back button can dismiss it.
     */
    public void loadFullAdAppNext(Context context) {
        try {
            interstitial_Ad = new Interstitial(context, context.getResources().getString(R.string.interstitial_id_appnext));
            interstitial_Ad.setBackButtonCanClose(true);
            interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String id, AppnextAdCreativeType type) {
                    try {
                        interstitial_Ad.showAd();
                    } catch (Exception e) {

                    }
                }
            });

            interstitial_Ad.setOnAdOpenedCallback(new OnAdOpened() {
                @Override
                public void adOpened() {

                }

            });

            interstitial_Ad.setOnAdClickedCallback(new OnAdClicked() {
                @Override
                public void adClicked() {

                }
            });

            interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                @Override
                public void onAdClosed() {
                    StartTimer();

                }
            });

            interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
                @Override
                public void adError(String error) {

                }
            });
            interstitial_Ad.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * Only mobile and Wi-Fi networks in the CONNECTED state count; any other transport, or a null
     * context, returns false.
     */
    public boolean isNetworkAvaliable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                || cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
    }


    /**
     * Passes the fixed seed to AESHelper.encrypt; any exception is printed and an empty string is
     * returned.
     */
    public static String encryption(String strNormalText) {
        String seedValue = "YourSecKey";
        String strNormalText1 = "";
        try {
            strNormalText1 = AESHelper.encrypt(seedValue, strNormalText);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return strNormalText1;
    }

    /**
     * Uses the same seed as encryption; failures return an empty string, which getPath and getU
     * then use as their prefix.
     */
    public static String decryption(String strEncryptedText) {
        String seedValue = "YourSecKey";
        String strDecryptedText = "";
        try {
            strDecryptedText = AESHelper.decrypt(seedValue, strEncryptedText);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return strDecryptedText;
    }


    /**
     * Every caller of getCacheDir on this Application context, libraries included, gets the first
     * external cache directory when one is mounted, and the internal cache directory otherwise.
     */
    @Override
    public File getCacheDir() {
        File[] dirs = ContextCompat.getExternalCacheDirs(this);
        if (dirs != null && dirs.length > 0 && dirs[0] != null)
            return dirs[0];
        else
            return super.getCacheDir();
    }

    /**
     * Asset path read by readAsset; it must be set to an asset's name before the call.
     */
    String Value = "";

    /**
     * Sizes the buffer from available() and reads once, then decodes the bytes as UTF-8; an
     * IOException returns "". Other exception types are not caught.
     */
    public String readAsset(Context mContext) {
        try {
            InputStream is = mContext.getAssets().open(Value);
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String text = new String(buffer, "UTF-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Decodes the bytes with the platform default charset.
     */
    public String getString(byte[] data) {
        return new String(data);
    }

    /**
     * For {"data":"abc"} it returns "abc"; when the body is not JSON or has no string-convertible
     * data, it returns the raw responseBody.
     */
    public String getId() {
        String id = "";
        try {
            JSONObject json = new JSONObject(responseBody);
            id = json.getString("data");
        } catch (Exception e) {
            id = responseBody;
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Overloads the static getName(): this one returns data.version from the given JSON, or the
     * input string itself on any parse failure.
     */
    public String getName(String strJson) {
        String version = "";
        try {
            JSONObject obj = new JSONObject(strJson);
            JSONObject dataObject = obj.getJSONObject("data");
            version = dataObject.getString("version");
        } catch (Exception e) {
            version = strJson;
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Returns true when responceBody's data object has an imageId that is present and not JSON
     * null; a parse failure returns false.
     */
    public boolean isNull() {
        boolean isContainImageId = false;
        try {
            JSONObject json = new JSONObject(responceBody);
            JSONObject jsonResponse = json.getJSONObject("data");
            isContainImageId = !jsonResponse.isNull("imageId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isContainImageId;
    }

    /**
     * Joins the decrypted Utils.strings[4] with data.filepath from responceBody; on failure it
     * returns responseBody, the other response field.
     */
    public String getPath() {
        String path = "";
        try {
            JSONObject json = new JSONObject(responceBody);
            JSONObject jsonResponse = json.getJSONObject("data");
            path = decryption(Utils.strings[4]) + jsonResponse.getString("filepath");
        } catch (Exception e) {
            e.printStackTrace();
            path = responseBody;
        }
        return path;
    }

    /**
     * Builds the decrypted Utils.strings[6] prefix, then the numeric effect id, then Utils.stat.
     */
    public String getU(int randomEffectId) {

        return decryption(Utils.strings[6]) + randomEffectId + Utils.stat;
    }

    /**
     * *************************
     * Admob
     * *****************************
     **/

    public void loadBannerAd(Context context, FrameLayout frameLayout_banner, final Handler handler) {
        // A new smart banner is created and added to the frame on each call, pinned to the bottom
        // centre, without removing views already in the frame.
        AdView adView = new AdView(context);
        adView.setAdUnitId(banner_id);
        adView.setAdSize(AdSize.SMART_BANNER);
        // BannerAdListener gets the caller's handler, so ad events are reported back to the screen
        // that asked for the banner.
        adView.setAdListener(new BannerAdListener(context, handler));
        frameLayout_banner.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.BOTTOM));

        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Stretches source to srcBitmap's size, then draws srcBitmap over it with alpha
     * alpha_value*2.55: 40 gives 102 of 255, about 40% opacity, and 100 gives 255, fully opaque.
     */
    public Bitmap applyFilter(Bitmap source, Bitmap srcBitmap, int alpha_value) {
        Bitmap alphaBmp = Bitmap.createScaledBitmap(source, srcBitmap.getWidth(), srcBitmap.getHeight(), true);
        // The output bitmap takes its pixel format from the scaled source, not from srcBitmap.
        Bitmap alphaBmpWithAlpha = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), alphaBmp.getConfig());
        Canvas canvas = new Canvas(alphaBmpWithAlpha);
        canvas.drawBitmap(alphaBmp, 0, 0, null);
        Paint paint = new Paint();
        paint.setAlpha((int) (alpha_value * 2.55f));
        canvas.drawBitmap(srcBitmap, 0, 0, paint);
        return alphaBmpWithAlpha;
    }

    /**
     * Bitmap.createBitmap throws IllegalArgumentException unless w and h are both positive.
     */
    public Bitmap createImage(int w, int h) {
        // Create an empty Bitmap with the desired dimensions
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // Fill it with a white background
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawRect(0, 0, w, h, paint);

        return bitmap;
    }

    /////////// Ads native ******************************************


    public void incCont_native_big() {
        // Same wrap-around as incCont, here over app_link_native_big; LoadOwnNativeImage calls it
        // before each load.
        count_native_big++;
        if (count_native_big >= app_link_native_big.size()) {
            count_native_big = 0;
        }
    }

    /**
     * Starts at -1, so get(count_native_big) fails until incCont_native_big has run.
     */
    int count_native_big = -1;
    public ArrayList<String> app_link_native_big = new ArrayList<>();
    public ArrayList<String> app_icon_native_big = new ArrayList<>();

    /**
     * Loads app_icon_native_big[count_native_big] and opens the matching store page on tap, trying
     * the market: scheme and then the web page.
     */
    public void loadOwnNativeBig(ImageView listAdView, Context context) {
        try {
            Glide
                    .with(context)
                    .load(banner_pre + app_icon_native_big.get(count_native_big))
                    .asBitmap()
                    .into(listAdView);

            listAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_link_native_big.get(count_native_big)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } catch (Exception e) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_link_native_big.get(count_native_big)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception s) {

                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void incCont_native_small() {
        // Wraps over app_link_native_small's size, and loadOwnNativeSmall uses the same index into
        // app_icon_native_small.
        count_native_small++;
        if (count_native_small >= app_link_native_small.size()) {
            count_native_small = 0;
        }
    }

    int count_native_small = -1;
    public ArrayList<String> app_link_native_small = new ArrayList<>();
    public ArrayList<String> app_icon_native_small = new ArrayList<>();

    /**
     * Works like loadOwnNativeBig, but uses the small icon and link lists with their own index.
     */
    public void loadOwnNativeSmall(ImageView listAdView, Context context) {
        try {
            Glide
                    .with(context)
                    .load(banner_pre + app_icon_native_small.get(count_native_small))
                    .asBitmap()
                    .into(listAdView);

            listAdView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_link_native_small.get(count_native_small)));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } catch (Exception e) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + app_link_native_small.get(count_native_small)));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception s) {

                        }
                    }

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Stores the loaded ad in unifiedNativeAd for showNativeAdView to use later; video assets
     * start muted.
     */
    public void loadNativeExpress(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, native_id);
        builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        Jazzy.this.unifiedNativeAd = unifiedNativeAd;

                    }
                });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(
                new BannerAdListener(context, new Handler())).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    UnifiedNativeAd unifiedNativeAd;

    /**
     * Uses the AdMob native ad when nextInt(3) returns 1 or 2 and an ad is cached; on 0 or with no
     * ad cached it shows the in-house image. It then requests a new ad for the next call.
     */
    public void showNativeAdView(Context mContext, FrameLayout frameLayout, int res) {
        try {
            Random r = new Random();
            int i1 = r.nextInt(3);

            if (i1 >= 1) {
                if (unifiedNativeAd != null) {
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(mContext)
                            .inflate(res, null);
                    Button button = (Button) adView
                            .findViewById(R.id.ad_call_to_action);
                    button.setLayoutParams(
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT));
                    // Scales a 28 px label from the 720-wide base: 28 px at width 720 and 42 px at
                    // width 1080.
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 28 / 720);
                    try {
                        // Kept in its own try so a media or video failure still lets the text
                        // assets be filled in and the view shown.
                        VideoController vc = unifiedNativeAd.getVideoController();
                        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                            @Override
                            public void onVideoEnd() {
                                super.onVideoEnd();
                            }
                        });
                        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                        adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clears the frame first so it holds only this ad view.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                    adView.getMediaView().setMediaContent(unifiedNativeAd.getMediaContent());

                    // Optional assets are set to INVISIBLE rather than GONE, so their space in the
                    // layout is kept when the ad has no icon, price or rating.
                    if (unifiedNativeAd.getIcon() == null) {
                        adView.getIconView().setVisibility(View.INVISIBLE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                unifiedNativeAd.getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.getPrice() == null) {
                        adView.getPriceView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
                    }

                    if (unifiedNativeAd.getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    } else {

                        ((RatingBar) adView.getStarRatingView())
                                .setRating(unifiedNativeAd.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    // Tells the Google Mobile Ads SDK that the native ad view is fully populated.
                    adView.setNativeAd(unifiedNativeAd);

                } else {
                    // No native ad is cached yet, so the in-house image is shown instead.
                    LoadOwnNativeImage(mContext, frameLayout, res);
                }

            } else {

                LoadOwnNativeImage(mContext, frameLayout, res);

            }
            // Runs after each display so the next call has a newer ad to use.
            loadNativeExpress(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback path also requests a new native ad, so a failure here does not leave
            // the cache empty for later calls.
            LoadOwnNativeImage(mContext, frameLayout, res);
            loadNativeExpress(mContext);

        }
    }

    /**
     * Ignores res; it fills the frame with a black-backed ImageView and shows the next big
     * in-house ad after advancing its index.
     */
    public void LoadOwnNativeImage(Context mContext, FrameLayout frameLayout, int res) {

        try {
            frameLayout.removeAllViews();
            ImageView adImage = new ImageView(mContext);
            adImage.setBackgroundColor(Color.BLACK);
            frameLayout.addView(adImage);
            incCont_native_big();
            loadOwnNativeBig(adImage, mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Three pairs of store URL prefixes: a scheme for the store app and a web page fallback, each
     * with the package or app id appended.
     */
    public final String MARKET_GOOGLE_URL = "market://details?id=";
    public final String WEB_GOOGLE_URL = "http://play.google.com/store/apps/details?id=";
    public final String MARKET_SAMSUNG_URL = "samsungapps://ProductDetail/";
    public final String WEB_SAMSUNG_URL = "http://www.samsungapps.com/appquery/appDetail.as?appId=";
    public final String MARKET_AMAZON_URL = "amzn://apps/android?p=";
    public final String WEB_AMAZON_URL = "http://www.amazon.com/gp/mas/dl/android?p=";
    /**
     * Selects the store: 0, 1 and 2 choose the Google, Amazon and Samsung pairs in that order.
     */
    int APP_STORE = 0;

    public String getMarketLink() {
        // Any APP_STORE value other than 0, 1 or 2 falls through to an empty string.
        if (APP_STORE == 0) {
            return MARKET_GOOGLE_URL;
        } else if (APP_STORE == 1) {
            return MARKET_AMAZON_URL;
        } else if (APP_STORE == 2) {
            return MARKET_SAMSUNG_URL;
        }
        return "";
    }

    public String getWebLink() {
        // Uses the same store choice as getMarketLink, returning the web-page prefix for that
        // store instead of the app scheme.
        if (APP_STORE == 0) {
            return WEB_GOOGLE_URL;
        } else if (APP_STORE == 1) {
            return WEB_AMAZON_URL;
        } else if (APP_STORE == 2) {
            return WEB_SAMSUNG_URL;
        }
        return "";
    }


}
