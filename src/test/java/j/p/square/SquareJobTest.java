package j.p.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import app.ads.loader.AdConfigLoader;
import app.filter.ui2.FilterAdapter;
import app.filter.ui2.FilterFragment;
import app.filter.ui2.ProgressChangeListener;
import app.media.MediaPagerAdapter;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.Backend;

/**
 * At mdpi one dp is one pixel, so view and bitmap sizes follow this 720x1280 screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class SquareJobTest {

    /**
     * Gives up silently after 30 s, and the assertion after each call reports the failure. Each
     * round lets other threads run 25 ms and advances the main looper 100 ms.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static int pixel(ImageView view) {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Row 1 of the centre column: the tests expect the frame's colour there, not the photo's
        // red.
        return b.getPixel(b.getWidth() / 2, 1);
    }

    @Test
    public void tilesFrameThePhotoAStyleIsGeneratedBlendedAndSaved() throws Exception {
        Backend.start();
        // Drops the shared state left by other tests before the config is loaded into it.
        EditorState.instance = null;
        EditorState state = EditorState.getInstance();
        // The served config gives the tiles, the styles and the style locks.
        new AdConfigLoader(RuntimeEnvironment.getApplication(), ok -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // No house ad between the screens here (the ads tests show them).
        state.recentPhotos.clear();

        // The crop screen hands its square picture on as "path".
        Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        File file = new File(state.getDeepDir(RuntimeEnvironment.getApplication()), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SquareActivity activity = Robolectric.buildActivity(SquareActivity.class,
                new Intent().putExtra("path", file.getPath())).setup().get();
        waitFor(() -> activity.binding.boxImage.getDrawable() != null);
        assertEquals(Color.rgb(139, 69, 19), pixel(activity.binding.boxImage));
        // A second later the framed photo is blurred into the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(activity.binding.blurImage.getDrawable());

        // Picking the second tile puts that frame over the photo; its thumbnail is the tile itself.
        MediaPagerAdapter tabs = (MediaPagerAdapter) activity.binding.viewPager.getAdapter();
        FilterFragment tiles = (FilterFragment) tabs.fragments.get(0);
        assertEquals(tiles.filterItems.get(1).tag, tiles.filterItems.get(1).label);
        ((FilterAdapter.FilterViewHolder) tiles.binding.recyclerView.findViewHolderForAdapterPosition(1))
                .binding.mainFrame.performClick();
        // The box already holds a drawable, so only the colour change shows that the new tile is
        // in.
        waitFor(() -> activity.binding.boxImage.getDrawable() != null && pixel(activity.binding.boxImage) == Color.rgb(0, 0, 205));
        assertEquals(Color.rgb(0, 0, 205), pixel(activity.binding.boxImage));

        // The style tab has the photo generated on the server (polled until ready) and shows it.
        FilterFragment styles = (FilterFragment) tabs.fragments.get(1);
        styles.colorAdapter.listener.select(1);
        waitFor(() -> activity.tiles[1] != null);
        assertEquals(Color.CYAN, activity.tiles[1].getPixel(10, 10));
        // The slider blends the style over the photo: half way is half cyan, half red.
        new ProgressChangeListener(styles).onProgressChanged(styles.binding.filterBar, 50, true);
        int blended = ((BitmapDrawable) activity.binding.editedImage.getDrawable()).getBitmap().getPixel(10, 10);
        // Cyan (0, 255, 255) at 50/100 over red (255, 0, 0) gives 127.5 on both channels, rounding
        // to 128 or 127; the delta of 2 covers either.
        assertEquals(128, Color.red(blended), 2);
        assertEquals(127, Color.green(blended), 2);
        // The config locks the second style: it asks for the reward and generates nothing without it.
        styles.colorAdapter.listener.select(2);
        AlertDialog premium = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(premium.isShowing());
        premium.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Real time for background work before the main looper is advanced.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(19, BaseApplication.getLock(state.buildFileName(state.creativeDirName, "", 2)));
        assertNull(activity.tiles[2]);
        // The refused style leaves the earlier selection in place.
        assertEquals(1, activity.selectedTile);
        // The countdown waiting for the ad would go on past this test.
        styles.adManager.timer.cancel();

        // With the filter switch on, Next hands the square to the filter screen; off, Save writes it.
        activity.binding.saveButton.performClick();
        assertEquals("com.selnedex.photoeffectshattering.filter.FilterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(activity.binding.contentView.getWidth(), state.overlayBitmap.getWidth());
        // The same button went to the filter screen above; with showPromo off it goes to
        // ResultActivity.
        state.showPromo = false;
        activity.binding.saveButton.performClick();
        // An array cell, since the lambda cannot assign a local.
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.selnedex.photoeffectshattering.ResultActivity", result[0].getComponent().getClassName());
        assertNotNull(BitmapFactory.decodeFile(result[0].getStringExtra("path")));
    }
}
