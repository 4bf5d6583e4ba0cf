/*
 * Runs CropActivity on a generated photo whose left half is red and right half blue, so a
 * horizontal flip shows in a single pixel. One test drives the rotate, reset, flip and done
 * buttons and reads the cropped file back from the result. The other calls the crop callback
 * directly to see which editor each code hands the result to. The shared EditorState is reset
 * before each open, so mainIndex is the only state carried in.
 */
package com.selnedex.photoeffectshattering.crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import app.remote.EditorState;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    /** Opens the crop screen for the screen code on a photo made here, left half red, right half blue. */
    private CropActivity open(int code) throws Exception {
        // Drops the singleton so a value left by an earlier test cannot decide where the crop
        // goes.
        EditorState.instance = null;
        EditorState.getInstance().mainIndex = code;
        // 300 by 200: the red half covers x 0 to 149 and the blue half x 150 to 299.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 150; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class);
        intent.putExtra("path", file.getPath());
        // visible() attaches the window so the crop view can get a size and load its bitmap.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().visible().get();
        waitFor(() -> activity.binding.cropImage.getViewBitmap() != null);
        return activity;
    }

    /** uCrop loads and crops on AsyncTask threads: runs the main looper until the condition holds. */
    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 10 ms, about two seconds, idling the looper each time so posted
        // results are delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void rotatesFlipsAndDoneReturnsTheSquareCrop() throws Exception {
        CropActivity activity = open(26);
        activity.binding.rotateImage.performClick();
        // One press of rotate turns the image by 90 degrees, and reset returns it to 0.
        assertEquals(90f, activity.binding.cropImage.getCurrentAngle(), 0.01f);
        activity.binding.resetImage.performClick();
        assertEquals(0f, activity.binding.cropImage.getCurrentAngle(), 0.01f);

        activity.binding.fliphImage.performClick();
        // After a horizontal flip, x 10 shows what was the blue right half.
        assertEquals(Color.BLUE, activity.binding.cropImage.getViewBitmap().getPixel(10, 100));

        activity.binding.doneImage.performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(activity::isFinishing);
        // The result code is the screen code itself, not RESULT_OK, and the path extra points to
        // the written crop.
        assertEquals(26, shadow.getResultCode());
        Bitmap crop = BitmapFactory.decodeFile(shadow.getResultIntent().getStringExtra("path"));
        assertNotNull(crop);
        // For code 26, the saved crop is square.
        assertEquals(crop.getWidth(), crop.getHeight());
    }

    @Test
    public void theCropGoesOnToCreativeOrColorscopeByCode() throws Exception {
        String[] editors = {"j.p.creative.CreativeActivity", "j.p.square.SquareActivity"};
        for (int code = 21; code <= 22; code++) {
            CropActivity activity = open(code);
            // Calls the callback directly with a made-up file URI and size, so no real crop runs.
            activity.emptyCallback.onBitmapCropped(Uri.fromFile(new File("/tmp/crop.jpg")), 1, 1);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Code 21 maps to index 0 of editors and code 22 to index 1.
            assertEquals(editors[code - 21], next.getComponent().getClassName());
            assertEquals("/tmp/crop.jpg", next.getStringExtra("path"));
            assertTrue(activity.isFinishing());
        }
    }
}
