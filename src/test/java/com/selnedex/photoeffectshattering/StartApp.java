/*
 * Launches the app the way the home screen would and stops at the first screen past the splash.
 * After the launch intent, a loop idles the main looper every 100 ms and builds each newly started
 * activity from its component's class name. It stops once the current activity is no longer a
 * SplashActivity, or fails after 30 seconds. The reached screen's decor view is then walked for
 * texts and rendered under native graphics, which a real bitmap needs.
 */
package com.selnedex.photoeffectshattering;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.Backend;

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp [-Dlang=en]; not part of the test run):
 * starts the stand-in backend, opens the launcher activity of the manifest the way Android does,
 * follows the screens it opens until the splash is passed, then prints the visible texts of the
 * screen reached and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Seeds the lang preference in the Admob file from -Dlang, or with an empty string when
        // the property is absent.
        app.getSharedPreferences("Admob", 0).edit().putString("lang", System.getProperty("lang", "")).commit();
        // Granted up front, as in the splash tests, so no permission answer has to be delivered by
        // hand.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(intent);
        // Only splash screens are followed; as soon as the splash opens another activity, the loop
        // stops there.
        for (long end = System.currentTimeMillis() + 30000; activity instanceof SplashActivity; ) {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("the splash did not go on");
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Each started activity is built from its own intent and becomes the one the loop
            // condition checks.
            if (next != null) activity = open(next);
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        print(root);
        // createBitmap needs a non-zero size, so this relies on setup having laid out the window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; its class name is loaded and cast to an activity type.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // isShown is false for a view with any hidden ancestor, so hidden subtrees are skipped
        // entirely.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
