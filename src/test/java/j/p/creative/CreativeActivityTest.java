package j.p.creative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.ui.FilterFragment;
import app.media.MediaPagerAdapter;
import app.model.Settings;
import app.remote.EditorState;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreativeActivityTest {

    /**
     * Polls for up to 30 s of wall time. The sleep lets background work such as downloads
     * progress, and each pass moves the main looper 100 ms on. The final assert makes a timeout
     * fail the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    private static void tap(FilterFragment panel, int position) {
        RecyclerView list = panel.binding.recyclerView;
        // measure(0, 0) is UNSPECIFIED; the wide layout binds the rows so that
        // findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 2000, 400);
        // Each row's tile (the root's first child) takes the tap.
        ((ViewGroup) list.findViewHolderForAdapterPosition(position).itemView).getChildAt(0).performClick();
    }

    @Test
    public void packFrameAndGeneratedFilterBlendOverThePhotoAndSave() throws Exception {
        Backend.start();
        // Clears the singleton so state left by other tests cannot leak in.
        EditorState.instance = null;
        EditorState state = EditorState.getInstance();
        state.frameName = Backend.address();
        state.siteUrl = Backend.address() + "gen";
        state.apiEndpoint = Backend.address() + "gen/api?";
        // With this off, saving opens the result screen checked at the end.
        state.showPromo = false;
        state.currentEffect = new Settings();
        state.currentEffect.name = "paint";
        state.currentEffect.count = 1;
        // "None" sits at position 0, so the two styles sit at 1 and 2, matching the taps and the
        // thumbnails slots below.
        state.stickerNames.add("None");
        state.stickerNames.add(Backend.address() + "square/style_1.jpg");
        state.stickerNames.add(Backend.address() + "square/style_2.jpg");

        // The crop screen hands on a green picture as "path".
        Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = new File(System.getProperty("java.io.tmpdir"), "creative-photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CreativeActivity activity = Robolectric.buildActivity(CreativeActivity.class,
                new Intent().putExtra("path", file.getPath())).setup().get();

        // The first pack (red underlay, grey mask) is fetched, unpacked and put under the photo.
        waitFor(() -> activity.overlayView != null);
        assertEquals(Color.RED, activity.overlayView.underlayBitmap.getPixel(0, 0));

        MediaPagerAdapter tabs = (MediaPagerAdapter) activity.binding.viewPager.getAdapter();
        // Frame tab: the first frame (blue border) goes on top.
        tap((FilterFragment) tabs.fragments.get(2), 1);
        waitFor(() -> activity.overlayView.overlayBitmap != null);

        // Filter tab: the server's generated picture (the photo inverted) replaces the photo.
        FilterFragment filters = (FilterFragment) tabs.fragments.get(1);
        tap(filters, 1);
        waitFor(() -> activity.thumbnails[1] != null);
        // Green (0, 255, 0) inverted is (255, 0, 255), which is magenta.
        assertEquals(Color.MAGENTA, activity.overlayView.sourceBitmap.getPixel(10, 10));
        // The second style is generated into its own slot and takes the photo's place.
        tap(filters, 2);
        waitFor(() -> activity.thumbnails[2] != null);
        assertEquals(2, activity.selectedIndex);
        assertEquals(Color.MAGENTA, activity.overlayView.sourceBitmap.getPixel(10, 10));
        // At half opacity it is blended with the photo.
        SeekBar bar = filters.binding.filterBar;
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        int mixed = activity.overlayView.sourceBitmap.getPixel(10, 10);
        // Half of magenta (255, 0, 255) plus half of green (0, 255, 0) gives about (127, 128,
        // 127). The delta of 2 absorbs rounding.
        assertEquals(127, Color.red(mixed), 2);
        assertEquals(128, Color.green(mixed), 2);

        activity.binding.saveButton.performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the array holds on to the first one that
        // arrives.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.selnedex.photoeffectshattering.ResultActivity", next[0].getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next[0].getStringExtra("path"));
        // (2, 2) falls in the frame's blue border.
        assertEquals(Color.BLUE, saved.getPixel(2, 2));
        // Inside the frame: the half-blended photo with the pack's red added, then multiplied by its grey mask.
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // (127, 128, 127) plus red clamps to (255, 128, 127). A half-grey mask then gives about
        // (128, 64, 64).
        assertEquals(128, Color.red(centre), 3);
        assertEquals(64, Color.green(centre), 3);
        assertEquals(64, Color.blue(centre), 3);
    }
}
