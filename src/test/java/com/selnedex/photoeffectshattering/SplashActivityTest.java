/*
 * Drives SplashActivity through its branches: the permission request followed by the language or
 * start screen, no network, remote-config statuses and update prompts. A replacement
 * FirebaseRemoteConfig instance is set by reflection so each test can choose the "ads" payload.
 * The instance is cleared after each test so the backend's config applies again. The splash runs a
 * real-time timer, so nextScreen polls the main looper and the started-activity queue until the
 * splash moves on. Dialogs are found as the latest AlertDialog and checked by title before any
 * button is pressed.
 */
package com.selnedex.photoeffectshattering;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.selnedex.photoeffectshattering.lang.LangActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once for the class, so every test's splash talks to the same backend.
        Backend.start();
    }

    @After
    public void serveBackendConfig() throws Exception {
        // Clears any replacement instance so the next test reads the backend's config and no fake
        // leaks between tests.
        setRemoteConfig(null);
    }

    /** Makes the remote config answer "ads" with the given parameters (null: the backend's own). */
    private static void setRemoteConfig(String ads) throws Exception {
        // The private static field is written directly; a null ads value clears it instead of
        // replacing it.
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, ads == null ? null : new FirebaseRemoteConfig() {
            @Override
            public String getString(String key) {
                // Every key gets the same payload, not only "ads".
                return ads;
            }
        });
    }

    private static String ads(String status, String version, boolean force) {
        // Every other field is zero or empty. Only status s, force flag f and version d vary, and
        // c is the package that the new-app dialog links to.
        return "{\"b\":\"0\",\"i\":\"0\",\"n\":\"0\",\"v\":\"0\",\"o\":\"0\",\"bx\":\"0\",\"ix\":\"0\",\"nx\":\"0\","
                + "\"vx\":\"0\",\"ox\":\"0\",\"s\":\"" + status + "\",\"f\":" + force + ",\"d\":\"" + version + "\","
                + "\"c\":\"new.app\",\"k1\":\"\",\"k2\":\"\",\"k3\":\"\"}";
    }

    /** Runs the splash until it opens the next screen (its timer ticks in real time). */
    private Intent nextScreen(SplashActivity splash) throws InterruptedException {
        // Up to 300 rounds of 100 ms, about 30 seconds, before failing.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Stays null until the splash has started another activity.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
        }
        throw new AssertionError("the splash did not go on");
    }

    private static AlertDialog dialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails at once if the latest dialog is not the expected one, before any button is
        // pressed.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles so that work the click posts to the main looper, such as finishing or starting an
        // activity, runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunOpensLanguageScreenElseStart() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only READ_MEDIA_IMAGES is requested. The grant is recorded on the application and the
        // result is then delivered by calling onRequestPermissionsResult directly.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, asked);
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // With no saved language, the first run goes to LangActivity.
        assertEquals(LangActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A saved language makes the second splash skip the language screen; the permission
        // granted above still holds within this test.
        BaseApplication.prefsEditor.putString("lang", "en").commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(StartActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void offlineShowsNoInternetAndOkCloses() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the mobile network disconnected so the splash shows the no-internet dialog.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(dialog("No Internet!"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void statusesPickNewAppAndServerErrorDialogs() throws Exception {
        // Status 501 leads to the new-app dialog, whose OK opens the market page of package c and
        // closes the splash.
        setRemoteConfig(ads("501", "1.0", false));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(dialog("New App Available!"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=new.app", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());

        // Status 502 shows the attention dialog, and OK closes the splash.
        setRemoteConfig(ads("502", "1.0", false));
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(dialog("Attention!"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionAsksToUpdateAndNotNowGoesOn() throws Exception {
        // Version 1.1 triggers the update dialog; with the force flag set, its Not now button is
        // hidden.
        setRemoteConfig(ads("200", "1.1", true));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(View.GONE, dialog("Update Available!").getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        setRemoteConfig(ads("200", "1.1", false));
        // Without force, Not now lets the splash continue. The permission is granted beforehand so
        // no request interrupts, and with no saved language the splash lands on LangActivity.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        press(dialog("Update Available!"), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(LangActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
