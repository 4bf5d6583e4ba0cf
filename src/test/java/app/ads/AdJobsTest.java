/*
 * Robolectric tests that run the ad classes through whole flows: the app-open ad at process start
 * and on the splash screen, the house-ad screen, the native frame's image-banner fallback, lock
 * levels parsed from a config response, and the rewarded gate's countdown. Every test shares the
 * EditorState singleton; setUp resets two of its fields, and each test sets its own unit ids and
 * house-ad lists. The AppOpenAdManager instance is cleared after each test. Work that the code
 * posts to the main looper runs only when idle() is called.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.loader.AdConfigLoader;
import app.listeners.SplashCallbackHolder;
import app.model.Labels;
import app.remote.EditorState;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selnedex.photoeffectshattering.AdsActivity;
import com.selnedex.photoeffectshattering.SplashActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {
    /**
     * The same object in every test, so a field one test sets stays set for the next test unless
     * it is overwritten.
     */
    private final EditorState settings = EditorState.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        // A plain started Activity that is used as the context and whose next started intent the
        // tests inspect.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings.showIntro = true;
        settings.tempPath = "";
    }

    @After
    public void dropTheTestsAppOpenAd() {
        AppOpenAdManager.instance = null;
    }

    private static Labels houseAd(String link, String picture) {
        Labels ad = new Labels();
        ad.setFirst(link);
        ad.setSecond(picture);
        return ad;
    }

    /**
     * Runs the main looper's queued tasks, for work that the code posts instead of running at
     * once.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void processStartRequestsTheAppOpenAd() {
        // Android starts the manifest's providers with the process; Robolectric only on first use.
        activity.getContentResolver().acquireContentProviderClient("com.selnedex.photoeffectshattering.lifecycle-process").close();
        // This activity goes through its lifecycle after the provider has started; the assertion
        // needs only a load callback on BaseApplication.openAds, not a loaded ad.
        Robolectric.buildActivity(Activity.class).setup();
        assertNotNull(BaseApplication.openAds.loadCallback);
    }

    @Test
    public void splashShowsALoadedAppOpenAdAndGoesOnWhenItCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        settings.isOnline = true;
        boolean[] shown = {false};
        FullScreenContentCallback[] callback = {null};
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        manager.listener = new SplashCallbackHolder(splash);
        manager.loaded = true;
        // The stand-in never fills, so the loaded ad is the test's own.
        manager.ad = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback c) {
                callback[0] = c;
            }

            @Override
            public void show(Activity a) {
                shown[0] = true;
            }
        };
        // With the manager marked loaded and holding the test's ad, showAdThenProceed must show it
        // and start nothing until the captured callback reports the dismissal; only then does the
        // splash start the next activity and finish.
        splash.showAdThenProceed();
        assertTrue(shown[0]);
        assertNull(shadowOf(splash).getNextStartedActivity());
        callback[0].onAdDismissedFullScreenContent();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void houseAdScreenShowsTheAdsInTurnOpensTheStoreAndCloses() throws Exception {
        // Both house ads share one real temporary file as their picture.
        String picture = File.createTempFile("house", ".png").getPath();
        settings.recentPhotos.clear();
        settings.recentPhotos.add(houseAd("com.example.one", picture));
        settings.recentPhotos.add(houseAd("com.example.two", picture));
        settings.recentPhotosCount = 0;
        // The expected order is two, then one, starting from a counter of 0. In each round,
        // playVideo must start AdsActivity, and clicking its second image must open the store URL
        // for that link and finish the screen.
        for (String link : new String[]{"com.example.two", "com.example.one"}) {
            assertTrue(new AdManager().playVideo(activity));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            AdsActivity ads = Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
            ads.binding.secondImage.performClick();
            assertEquals("market://details?id=" + link, shadowOf(ads).getNextStartedActivity().getDataString());
            assertTrue(ads.isFinishing());
        }
        // Started without an intent, the screen still finishes when the first image is clicked.
        AdsActivity ads = Robolectric.buildActivity(AdsActivity.class).setup().get();
        ads.binding.firstImage.performClick();
        assertTrue(ads.isFinishing());
    }

    @Test
    public void nativeFrameFallsBackToTheHouseAdImageBanner() {
        // Both native unit ids are set, but no native ad is ready after idle, so showNativeDialog
        // returns false and the image banner is built from savedPhotos.
        settings.nativeId = "primary";
        settings.nativeXId = "fallback";
        settings.savedPhotos.clear();
        settings.savedPhotos.add(houseAd("com.example.native", "native.png"));
        NativeAdManager natives = new NativeAdManager();
        natives.prepareAndLoad(activity);
        idle();
        FrameLayout frame = new FrameLayout(activity);
        assertFalse(natives.showNativeDialog(activity, frame));
        natives.showImageBanner(activity, frame);
        // The banner is the frame's first child; clicking it opens the store page for the house
        // ad's link.
        frame.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.native", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void itemsListedAsLockedAreLockedUntilARewardUnlocksThem() {
        // Three names from the same rule, with indexes 1 to 3; the config lists 2 and 3 in l.
        String free = settings.buildFileName(settings.mainDirName, "rule", 1);
        String locked = settings.buildFileName(settings.mainDirName, "rule", 2);
        String unlocked = settings.buildFileName(settings.mainDirName, "rule", 3);
        // Set before parsing. The asserts show that a name already at 20 keeps 20, a listed name
        // gets 19 and an unlisted name gets 18.
        BaseApplication.setLock(unlocked, 20);
        new AdConfigLoader(activity, ok -> { }).parseResponse("{\"ads\":[{\"er\":\"http://127.0.0.1:18080/\"}],"
                + "\"data\":{\"main\":[{\"n\":\"rule\",\"c\":3,\"l\":[2,3]}]}}");
        assertEquals(18, BaseApplication.getLock(free));
        assertEquals(19, BaseApplication.getLock(locked));
        assertEquals(20, BaseApplication.getLock(unlocked));

        settings.videoId = "primary";
        settings.videoXId = "fallback";
        // The reward action raises the locked item to 20; showAd alone leaves it at 19, and only
        // the listener's onUserEarnedReward runs the action.
        AdManager2 gate = new AdManager2(activity, () -> BaseApplication.setLock(locked, 20));
        idle();
        gate.showAd();
        assertEquals(19, BaseApplication.getLock(locked));
        // The reward comes only from the test's own call.
        gate.showListener.onUserEarnedReward(null);
        assertEquals(20, BaseApplication.getLock(locked));
    }

    @Test
    public void watchStartsTheCountdownWhichGivesUpAfterNineTicks() {
        settings.videoId = "primary";
        settings.videoXId = "0";
        AdManager2 gate = new AdManager2(activity, () -> fail("no ad fills, so nothing may reward"));
        idle();
        // Pressing the dialog's positive button shows the loader and starts a timer; the timer is
        // then cancelled so that the test can run the ticks itself.
        gate.showPremiumDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(gate.loader.isShowing());
        gate.timer.cancel();
        CountdownTask tick = new CountdownTask(gate);
        // Eight ticks leave seconds at 8 with the timer and loader still present; the ninth gives
        // up, which sets the timer to null and dismisses the loader, and the reward action never
        // runs.
        for (int i = 0; i < 8; i++) tick.run();
        idle();
        assertEquals(8, gate.seconds);
        assertNotNull(gate.timer);
        assertTrue(gate.loader.isShowing());
        tick.run();
        idle();
        assertNull(gate.timer);
        assertFalse(gate.loader.isShowing());
    }
}
