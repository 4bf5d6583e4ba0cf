/*
 * Checks, on solid bitmaps with native graphics, the pixel values two filters produce. The sepia
 * test installs a filter on an EffectProcessor's renderer with a queued SetFilterTask, renders,
 * and checks that the source bitmap is left unchanged. The texture test points the shared
 * EditorState at the Backend address and runs two FileDownloader instances with inline AsyncTask
 * work. It then writes its own grey texture and checks that the filter multiplies by it.
 */
package com.selnedex.photoeffectshattering.filterui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.selnedex.photoeffectshattering.filterui.effect.EffectFilter;
import com.selnedex.photoeffectshattering.filterui.effect.EffectProcessor;
import com.selnedex.photoeffectshattering.filterui.effect.SetFilterTask;
import com.selnedex.photoeffectshattering.filterui.loader.FileDownloader;
import com.selnedex.photoeffectshattering.filterui.loader.FilterFactory;

import app.remote.EditorState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterMathsTest {
    /**
     * Robolectric's application context, created fresh for each test instance.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A 4x4 ARGB_8888 bitmap filled with one colour, so any pixel can be sampled; the tests read
     * (2,2) and (1,1).
     */
    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @After
    public void tearDown() {
        // Restores the default AsyncTask executor that the texture test replaced, so later tests
        // in the same process are not affected.
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void sepiaTakesLuminanceThenTintsAndLeavesTheSourceAlone() {
        Bitmap source = solid(Color.rgb(200, 100, 50));
        EffectProcessor processor = new EffectProcessor(context);
        EffectFilter sepia = FilterFactory.create("sepia", context);
        // Nothing else installs the filter, so the test expects this queued task to take effect
        // during applyFilter.
        processor.renderer.runOnDraw(new SetFilterTask(processor.renderer, sepia));
        // Rounded: 117.7 gives 118, 117.7*0.9 = 105.93 gives 106, and 117.7*0.7 = 82.39 gives 82.
        Bitmap result = processor.applyFilter(source);
        // Luminance 0.213*200 + 0.715*100 + 0.072*50 = 117.7, then scaled by 1, 0.9 and 0.7.
        assertEquals(Color.rgb(118, 106, 82), result.getPixel(2, 2));
        assertEquals(Color.rgb(200, 100, 50), source.getPixel(2, 2));
    }

    @Test
    public void textureFilterMultipliesItsDownloadedTexture() throws Exception {
        Backend.start();
        EditorState state = EditorState.getInstance();
        // The EditorState singleton is shared across the process, so this frameName stays set for
        // any later test.
        state.frameName = Backend.address();
        File dir = new File(state.getFilterDir(context));
        // Removes a vignette.png left by an earlier run, so the factory starts with no texture
        // file.
        new File(dir, "vignette.png").delete();
        assertEquals(0, FilterFactory.create("vignette", context).textures.length);

        // Runs background work inline. The completion callbacks still need the main looper idled
        // to be delivered.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Slot 0 becomes true when the existing file reports success, and slot 1 when the missing
        // one reports failure.
        boolean[] reported = new boolean[2];
        new FileDownloader(context, new String[]{"vignette.png"}, complete -> reported[0] = complete);
        new FileDownloader(context, new String[]{"missing.png"}, complete -> reported[1] = !complete);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported[0] && reported[1]);
        // A failed download leaves no file behind.
        assertFalse(new File(dir, "missing.png").exists());

        // A grey texture halves each channel.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "vignette.png"))) {
            solid(Color.rgb(128, 128, 128)).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap result = FilterFactory.create("vignette", context).apply(solid(Color.rgb(200, 100, 50)));
        // 200*128/255 ≈ 100.4, 100*128/255 ≈ 50.2 and 50*128/255 ≈ 25.1, which round to 100, 50
        // and 25.
        assertEquals(Color.rgb(100, 50, 25), result.getPixel(1, 1));
    }
}
