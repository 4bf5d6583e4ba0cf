/*
 * Robolectric tests of the art style screen, run against a local Backend server started before
 * each test. setUp points EditorState's image base URL and its two style thumbnail entries at that
 * server and turns showPromo off. It also clears the ApiConfig singleton and writes a 40 by 60
 * blue PNG, whose path every test passes as the "path" extra. Replies from the server arrive off
 * the main thread, so the tests poll through waitFor, which moves the main looper on between
 * checks.
 */
package j.p.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.loader.ApiConfig;
import app.ads.loader.ImageResponseHandler;
import app.ads.loader.UploadIdResponseHandler;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtActivityTest {
    private final EditorState state = EditorState.getInstance();
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        state.imageBaseUrl = Backend.address() + "art/";
        state.apiUrl = "standin-app";
        state.showPromo = false;
        // Clearing the list first leaves exactly two styles, which the list test expects as two
        // rows.
        state.fontNames.clear();
        // As the data's picas section lists them: styles 1 and 2, thumbnails picas/<n>.png.
        state.fontNames.add(Backend.address() + "picas/1.png");
        state.fontNames.add(Backend.address() + "picas/2.png");
        // Clearing the singleton lets the next screen build a fresh API config, so no session from
        // an earlier test is reused.
        ApiConfig.instance = null;
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        intent = new Intent().putExtra("path", photo.getAbsolutePath());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 300 rounds, each moving the looper clock on 100 ms and sleeping 20
        // ms of real time. That is about 6 real seconds in all.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // If the condition never becomes true, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    private static int thumbnail(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The method returns 0 while a row is not laid out or its preview is not yet a bitmap, so
        // waitFor keeps polling until the thumbnail arrives.
        Drawable shown = row == null ? null : ((ImageView) row.findViewById(R.id.preview)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap().getPixel(1, 1) : 0;
    }

    @Test
    public void aStyleRowTappedInTheListIsFetchedFromTheServiceBlendedWithTheSliderAndSaved() throws Exception {
        ArtActivity art = Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
        // A non-empty sessionId shows the screen's start-up request to the service has been
        // answered.
        waitFor(() -> !art.config2.sessionId.isEmpty());
        assertFalse(art.loadingDialog.isShowing());

        // The style list lays out a row per style, each showing its thumbnail; tapping the first
        // has the photo styled by the service.
        RecyclerView list = art.binding.recyclerView;
        waitFor(() -> list.getChildCount() == 2 && thumbnail(list, 0) == Color.rgb(255, 140, 0)
                && thumbnail(list, 1) == Color.rgb(128, 0, 128));
        // A height above zero shows the list was really laid out.
        assertTrue(list.getHeight() > 0);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.main_frame).performClick();
        // bitmaps[0] is filled when the styled result for the first row has been downloaded.
        waitFor(() -> art.bitmaps[0] != null);
        // The service inverts the blue photo: yellow comes back.
        int styled = art.displayBitmap.getPixel(20, 30);
        // The bounds are loose, allowing small colour drift from encoding and blending.
        assertTrue(Color.red(styled) > 200 && Color.blue(styled) < 60);

        // At slider 0 none of the style is blended in, so the original blue shows.
        shadowOf(art.binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(art.binding.seekBar, 0, true);
        assertEquals(Color.BLUE, art.displayBitmap.getPixel(20, 30));

        art.binding.saveButton.performClick();
        Intent[] next = new Intent[1];
        // Once an intent has been taken, the short-circuit stops further calls, since each
        // getNextStartedActivity call removes the intent it returns.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(art).getNextStartedActivity()) != null);
        assertEquals(ResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(new File(next[0].getStringExtra("path")).isFile());
    }

    @Test
    public void aSaveThatCannotBeWrittenClosesTheLoaderAndStays() throws Exception {
        ArtActivity art = Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
        // A file stands where the save folder should be, so nothing can be written into it.
        File folder = new File(state.getSavePath(true));
        assertTrue(folder.delete());
        assertTrue(folder.createNewFile());
        art.binding.saveButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(art.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        // On this screen, cropHelper is the loader that must be closed after the failed save.
        assertFalse(art.cropHelper.isShowing());
        assertNull(shadowOf(art).getNextStartedActivity());
    }

    @Test
    public void aResultNotReadyPollsAgainAndAFailedUploadClosesTheLoader() throws Exception {
        ArtActivity art = Robolectric.buildActivity(ArtActivity.class, intent).setup().get();
        waitFor(() -> !art.config2.sessionId.isEmpty());
        String[] downloaded = new String[1];
        ApiConfig.ArtCallback recorder = new ApiConfig.ArtCallback() {
            public void dismissLoading(boolean success) {
            }

            public void handleTokenResult(boolean success) {
            }

            public void downloadImage(String imageUrl) {
                downloaded[0] = imageUrl;
            }
        };
        // A reply whose filepath is null makes the handler call downloadImage with an empty string
        // rather than null.
        new ImageResponseHandler(art.config2, recorder).onSuccess(200, null, "{\"data\":{\"filepath\":null}}".getBytes(StandardCharsets.UTF_8));
        assertEquals("", downloaded[0]);

        // The loader is shown by hand, and a 500 failure of the upload request must close it.
        art.loadingDialog.show2();
        new UploadIdResponseHandler(art.config2, art).onFailure(500, null, null, null);
        assertFalse(art.loadingDialog.isShowing());
    }
}
