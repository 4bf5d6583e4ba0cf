/*
 * Checks three ad managers against units that never load. The interstitial manager ends up blocked
 * once both unit ids fail, the banner manager falls back to a clickable house-ad image, and the
 * rewarded gate gives up without running its reward action and shows the no-video message. Each
 * test sets the state it needs in the shared EditorState singleton, and idling the main looper
 * lets the failures arrive.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.model.Labels;
import app.remote.EditorState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** No ad ever fills: each manager must still end its load and let the screen go on. */
@RunWith(RobolectricTestRunner.class)
public class NoFillTest {
    /**
     * setUp resets only showIntro and tempPath; each test sets the unit ids it uses.
     */
    private final EditorState settings = EditorState.getInstance();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        settings.showIntro = true;
        settings.tempPath = "";
    }

    @Test
    public void interstitialLoadEndsAfterBothUnitsFail() {
        settings.interstitialId = "primary";
        settings.interstitialXId = "fallback";
        AdManager manager = new AdManager();
        manager.countAndLoad(activity);
        // Right after countAndLoad the manager is not blocked; isBlocked turns true only after the
        // queued failures run, and no interstitial is kept.
        assertFalse(manager.isBlocked());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isBlocked());
        assertNull(manager.interstitialAd);
    }

    @Test
    public void bannerFallsBackToTheHouseAdSlide() {
        settings.bannerId = "primary";
        settings.bannerXId = "fallback";
        Labels houseAd = new Labels();
        houseAd.setFirst("com.example.banner");
        // The test checks only that a single ImageView with a click listener fills the layout, not
        // that the picture at this address loaded.
        houseAd.setSecond("http://127.0.0.1:18080/app_banner/banner.png");
        settings.favoritePhotos.clear();
        settings.favoritePhotos.add(houseAd);
        FrameLayout layout = new FrameLayout(activity);
        new AdManager3().loadBanner(activity, layout, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof ImageView);
        assertTrue(layout.getChildAt(0).hasOnClickListeners());
    }

    @Test
    public void rewardedGateGivesUpWithoutRewarding() {
        settings.videoId = "primary";
        settings.videoXId = "0";
        boolean[] rewarded = {false};
        AdManager2 gate = new AdManager2(activity, () -> rewarded[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        gate.showOrStartTimer();
        // The real timer is cancelled and seconds is set to 9, so the single tick run through
        // AdTimeoutTask and CountdownTask ends the wait.
        gate.timer.cancel();
        gate.seconds = 9;
        new AdTimeoutTask(new CountdownTask(gate)).run();
        shadowOf(Looper.getMainLooper()).idle();
        // Giving up leaves the reward action unrun, sets the timer to null and shows the
        // no_video_available string as a toast.
        assertFalse(rewarded[0]);
        assertNull(gate.timer);
        assertEquals(activity.getString(com.selnedex.photoeffectshattering.R.string.no_video_available), ShadowToast.getTextOfLatestToast());
    }
}
