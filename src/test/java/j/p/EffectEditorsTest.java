/*
 * Robolectric tests that open the Neon, Drip and Blend editors with a red cut-out in
 * state.frameBitmap and a blue photo file given as the "path" extra, then work each editor through
 * its own adapters, fragments and buttons. setUp resets the EditorState fields the tests read,
 * starts Backend and writes the photo before each test builds its activity. Loads finish on other
 * threads, so each test waits through waitFor before it checks pixels of the bitmaps the editor
 * holds. Saves are checked by the activity they start next. Locked items are set up through
 * BaseApplication.setLock and released by calling the ad callback directly.
 */
package j.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.blend.BlendFragment;
import app.blend.TextModeAdapter;
import app.blend.ThumbnailAdapter;
import app.filter.FilterFragment;
import app.filter.MediaAdapter;
import app.filter.picker.EffectListFragment;
import app.media.MediaPagerAdapter;
import app.model.Settings;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.blend.BlendActivity;
import j.p.drip.DripActivity;
import j.p.neon.NeonActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import standin.Backend;

/** Neon, Drip and Blend, each opened as the remove screen opens it: cut-out in frameBitmap, photo as "path". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectEditorsTest {
    /**
     * The object EditorState.getInstance() returns, which the editors also read when they are
     * built, so what setUp writes here is what each activity starts from.
     */
    private final EditorState state = EditorState.getInstance();
    private Intent intent;

    @Before
    public void setUp() throws Exception {
        // Backend is started before address() is read, so frameName holds an address that Backend
        // answers at when an editor loads its packs.
        Backend.start();
        state.frameName = Backend.address();
        // Set only by the deep-link tests; the Neon test expects the activity to clear it once it
        // has been used.
        state.targetValues = null;
        state.showPromo = true;
        // The four pack lists are emptied so that packs added by an earlier test cannot show up as
        // extra items.
        state.effectsNeon.clear();
        state.effectsBackground.clear();
        state.effectsDrip.clear();
        state.effectsSticker.clear();
        // The cut-out: a red 20x40 subject at (10,10) in a transparent 40x60 picture.
        Bitmap cutout = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(cutout).drawRect(10, 10, 30, 50, red);
        state.frameBitmap = cutout;
        // The photo is written to the app cache as a PNG, the same 40x60 size as the cut-out, and
        // only its absolute path goes in the intent, so each editor decodes it from disk.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        intent = new Intent().putExtra("path", photo.getAbsolutePath());
    }

    /**
     * Builds a pack from just a name and a count; the tests expect item names such as neon_ring_1
     * and files such as ring1/b.png to be formed from these two fields.
     */
    private static Settings pack(String name) {
        Settings s = new Settings();
        s.name = name;
        // Two pictures each, as the stand-in server holds them.
        s.count = 2;
        return s;
    }

    /**
     * Drains the main looper and sleeps 20 ms, for up to 400 rounds (about 8 s of sleep), so
     * results posted back from worker threads get delivered. The final assertTrue fails the test
     * if the condition never holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void neonDeepLinkUnpacksTheLayerPackAroundTheCutOutThenNextOpensTheFilterScreen() throws Exception {
        // One neon pack of two pictures plus a background pack; with targetValues set, the
        // activity opens an item on its own, with no tap, as the wait below shows.
        state.effectsNeon.add(pack("ring"));
        state.effectsBackground.add(pack("sky"));
        state.targetValues = new int[]{0, 0};
        NeonActivity neon = Robolectric.buildActivity(NeonActivity.class, intent).setup().get();

        // Both the layer and the mask must be loaded before any pixel is checked.
        waitFor(() -> neon.neonView.layerBitmap != null && neon.neonView.maskBitmap != null);
        File cache = new File(neon.getCacheDir(), "neon");
        // The first picture's archive is unpacked under cache/neon/ring1 into b.png and f.png, and
        // the archive itself is gone afterwards.
        assertTrue(new File(cache, "ring1/b.png").isFile() && new File(cache, "ring1/f.png").isFile());
        assertFalse(new File(cache, "ring1.zip").exists());
        assertNull(state.targetValues);
        // The second pack replaces the layers: its back is pink where the first one's is cyan.
        int mid = neon.neonView.layerBitmap.getWidth() / 2;
        assertEquals(0xFF00E5FF, neon.neonView.layerBitmap.getPixel(mid, mid));
        // The list sits two pagers deep: the first page of the activity's pager is the picker
        // FilterFragment, and the first page of its own pager is the EffectListFragment. The fully
        // qualified name keeps it apart from the imported app.filter.FilterFragment. openItem(1)
        // opens the pack's second picture.
        app.filter.picker.FilterFragment tab = (app.filter.picker.FilterFragment) ((MediaPagerAdapter) neon.binding.viewPager.getAdapter()).fragments.get(0);
        ((EffectListFragment) ((MediaPagerAdapter) tab.binding.viewPager.getAdapter()).fragments.get(0)).openItem(1);
        // Waits for the centre pixel to change colour, which happens only once the second
        // picture's layers are in place.
        waitFor(() -> neon.neonView.layerBitmap.getPixel(mid, mid) == 0xFFFF4081);

        neon.binding.saveButton.performClick();
        Intent next = shadowOf(neon).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(state.overlayBitmap.getWidth() > 0);
    }

    @Test
    public void aLockedNeonPackOpensOnlyAfterTheRewardUnlocksIt() throws Exception {
        BaseApplication.setLock("neon_ring_1", 19);
        state.effectsNeon.add(pack("ring"));
        state.targetValues = new int[]{0, 0};
        NeonActivity neon = Robolectric.buildActivity(NeonActivity.class, intent).setup().get();
        // A single idle runs the work posted during setup; no wait is used, because the locked
        // item is expected not to load.
        shadowOf(Looper.getMainLooper()).idle();

        EffectListFragment list = neon.fragment.media;
        // The item is selected, but because it is locked its layer is never loaded.
        assertEquals("neon_ring_1", list.selectedName);
        assertNull(neon.neonView.layerBitmap);
        View lock = list.binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(com.selnedex.photoeffectshattering.R.id.lock);
        assertEquals(View.VISIBLE, lock.getVisibility());

        // Calling the ad callback directly plays the part of a finished rewarded ad; afterwards
        // the lock value reads 20 where it was set to 19.
        neon.adManager.callback.onAdDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, BaseApplication.getLock("neon_ring_1"));
        // The row view is looked up again, because the row may have been rebound after the unlock.
        lock = list.binding.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(com.selnedex.photoeffectshattering.R.id.lock);
        assertEquals(View.GONE, lock.getVisibility());
        list.openItem(0);
        waitFor(() -> neon.neonView.layerBitmap != null);
    }

    @Test
    public void dripCutsTheStyleOutOfTheCroppedSubjectAndSaves() throws Exception {
        // Drip reads its pack from selectedEffect, and its style list gets the two "wall" pictures
        // used below.
        state.selectedEffect = pack("ink");
        state.effectsDrip.add(pack("wall"));
        state.showPromo = false;
        DripActivity drip = Robolectric.buildActivity(DripActivity.class, intent).setup().get();

        // Drip's source is only the opaque part of the cut-out: 30-10 by 50-10, that is 20x40, not
        // the whole 40x60 picture.
        assertEquals(20, drip.sourceBitmap.getWidth());
        assertEquals(40, drip.sourceBitmap.getHeight());
        // dripView exists only once the first style has been applied, so the wait is on the view
        // itself.
        waitFor(() -> drip.dripView != null);
        // The style's opaque lower rows are erased from the subject; its top stays.
        Bitmap shown = drip.dripView.bitmap;
        assertEquals(255, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4)));
        assertEquals(0, Color.alpha(shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 2)));
        // The second style is opaque on its left half only, so the subject keeps its lower right.
        FilterFragment styles = (FilterFragment) ((MediaPagerAdapter) drip.binding.viewPager.getAdapter()).fragments.get(0);
        ((MediaAdapter.MediaViewHolder) styles.binding.recyclerView.findViewHolderForAdapterPosition(1)).binding.mainLinear.performClick();
        // Compares references: this counts only when the view holds a new bitmap object, which the
        // second style produces.
        waitFor(() -> drip.dripView.bitmap != shown);
        Bitmap second = drip.dripView.bitmap;
        // The x at a quarter of the width lies under the style's opaque left half and is erased;
        // the x at three quarters keeps full alpha.
        assertEquals(0, Color.alpha(second.getPixel(second.getWidth() / 4, second.getHeight() - 2)));
        assertEquals(255, Color.alpha(second.getPixel(second.getWidth() * 3 / 4, second.getHeight() - 2)));

        drip.binding.saveButton.performClick();
        // The save finishes on another thread, so the next intent is polled with peek, which does
        // not consume it, before it is taken.
        waitFor(() -> shadowOf(drip).peekNextStartedActivity() != null);
        Intent next = shadowOf(drip).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // File.length() is 0 for a file that was never written, so a positive length shows the
        // picture was saved.
        assertTrue(new File(next.getStringExtra("path")).length() > 0);
    }

    @Test
    public void blendTakesTheDeepLinkModeThenTheTappedMode() throws Exception {
        state.effectsSticker.add(pack("star"));
        // The third of the three values, 3, becomes the selected blend mode without any tap.
        state.targetValues = new int[]{0, 0, 3};
        BlendActivity blend = Robolectric.buildActivity(BlendActivity.class, intent).setup().get();
        waitFor(() -> blend.previewView.sourceBitmap != null);
        assertEquals(3, blend.blendAdapter.selectedIndex);
        // previewView is square, size by size; onDraw is called directly onto an offscreen canvas
        // of that size to read what it would show.
        int size = blend.previewView.size;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // At the centre, ADD of red (255,0,0) and green (0,200,83) gives (255,200,83). ORing in
        // 0xFF000000 forces full alpha, so only the colour is compared.
        blend.previewView.onDraw(new Canvas(out));
        // ADD: the red subject plus the green picture (0x00C853).
        assertEquals(Color.rgb(255, 200, 83), out.getPixel(size / 2, size / 2) | 0xFF000000);

        // A holder of view type 0 is made and bound to position 5 by hand, so its click goes
        // through the adapter's own listener without the list laying out that row.
        TextModeAdapter.TextViewHolder multiply = (TextModeAdapter.TextViewHolder) blend.blendAdapter.createViewHolder(blend.binding.recyclerView, 0);
        blend.blendAdapter.bindViewHolder(multiply, 5);
        multiply.binding.mainFrame.performClick();
        assertEquals(5, blend.blendAdapter.selectedIndex);
        // Multiply works channel by channel: (255,0,0) times (0,200,83) is (0,0,0), which is
        // black. The same out bitmap is redrawn.
        blend.previewView.onDraw(new Canvas(out));
        assertEquals(Color.BLACK, out.getPixel(size / 2, size / 2) | 0xFF000000);
    }

    @Test
    public void blendOpensWithItsFirstPictureLockedAndTakesTheSecond() throws Exception {
        // With the first star picture locked, opening Blend shows an alert dialog instead of
        // loading it, so sourceBitmap stays null.
        BaseApplication.setLock("blend_star_1", 19);
        state.effectsSticker.add(pack("star"));
        BlendActivity blend = Robolectric.buildActivity(BlendActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(blend.previewView.sourceBitmap);

        BlendFragment page = (BlendFragment) ((MediaPagerAdapter) blend.binding.viewPager.getAdapter()).fragments.get(0);
        ((ThumbnailAdapter.ThumbnailViewHolder) page.fragmentMediaBinding.recyclerView.findViewHolderForAdapterPosition(1)).binding.mainFrame.performClick();
        // The second thumbnail is not locked, so clicking it loads it; its corner pixel shows the
        // second picture is now the source.
        waitFor(() -> blend.previewView.sourceBitmap != null);
        assertEquals(0xFF2962FF, blend.previewView.sourceBitmap.getPixel(0, 0));
    }
}
