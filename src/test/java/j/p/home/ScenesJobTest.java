/*
 * Robolectric tests of the scene flow: the category home list and its search, the scene grid
 * (SingleActivity), the ZooActivity composer that layers a cut-out between a scene background and
 * the pack's top layer, and ArchiveDownloader, which fetches zip packs and unpacks them into
 * getMainDir. setUp resets the EditorState and NativeAdManager singletons, starts the Backend, and
 * runs AdConfigLoader to load the served category data before any activity is built. Locked scenes
 * open only after the test calls adManager.onAdCompleted itself. Outcomes are read from pixels of
 * state.overlayBitmap, unpacked files, started Intents, progress-dialog visibility and toasts.
 */
package j.p.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.NativeAdManager;
import app.ads.loader.AdConfigLoader;
import app.ads.loader.ArchiveDownloader;
import app.media.MediaItemClickListener;
import app.home.list.HomeAdapter;
import app.media.MediaPagerAdapter;
import app.overlay.ZooFragmentAdapter;
import app.overlay.ZooMediaFragment;
import app.remote.EditorState;
import app.single.SingleAdapter;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.selnedex.photoeffectshattering.media.MediaActivity;
import com.selnedex.photoeffectshattering.remove.RemoveActivity;

import j.p.home.single.SingleActivity;
import j.p.home.zoo.ZooActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/**
 * At mdpi one dp is one pixel, so the screen is 720 pixels wide, the width tap measures lists at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class ScenesJobTest {
    /**
     * Application context shared by the downloaders and getMainDir.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private EditorState state;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        EditorState.instance = null;
        // The ad manager singleton is reset too, so lock and ad state does not carry over between
        // tests.
        NativeAdManager.instance = null;
        state = EditorState.getInstance();
        // The served data lists fire, glass and moon (moon3 locked); every pack but moon3's is served.
        new AdConfigLoader(app, ok -> { });
        // Draining the looper runs the loader's main-thread callbacks, so the category data is in
        // place before any activity reads it; the callback ignores the result.
        idle();
        // No house ad between the screens here (the ads tests show them).
        state.recentPhotos.clear();
    }

    /**
     * Runs every task already queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same polling as in the frame tests, with no assertion at the end; callers assert afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(25);
            idle();
        }
    }

    /**
     * A RecyclerView only has holders for rows it has laid out, so the list is measured exactly at
     * 720x4000 and laid out first, making every row here reachable by position.
     */
    private static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The holder type picks the view to click; any other holder type is cast to a
        // ZooFragmentAdapter holder and throws if it isn't one.
        if (holder instanceof HomeAdapter.ItemViewHolder) ((HomeAdapter.ItemViewHolder) holder).binding.mainLinear.performClick();
        else if (holder instanceof SingleAdapter.ItemViewHolder) ((SingleAdapter.ItemViewHolder) holder).binding.mainFrame.performClick();
        else ((ZooFragmentAdapter.FragmentViewHolder) holder).binding.mainFrame.performClick();
    }

    @Test
    public void uniqueListsCategoriesSearchesAndDownloadsAFreePackBeforeThePicker() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.binding.newText.performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // Three categories are served, and the third's preview label is built from the Backend
        // address under main/preview/.
        assertEquals(3, home.adapter.getItemCount());
        assertTrue(home.items.get(2).label.startsWith(Backend.address() + "main/preview/moon"));

        home.binding.searchIcon.performClick();
        // Upper-case "MOO" still finds "moon", so the search filter ignores case; clearing it
        // restores all three rows.
        home.binding.searchText.setText("MOO");
        assertEquals(1, home.adapter.items.size());
        assertEquals("moon", home.adapter.items.get(0).name);
        home.binding.clearIcon.performClick();
        assertEquals(3, home.adapter.items.size());

        tap(home.binding.recyclerView, 2);
        Intent single = shadowOf(home).getNextStartedActivity();
        assertEquals(SingleActivity.class.getName(), single.getComponent().getClassName());
        SingleActivity scenes = Robolectric.buildActivity(SingleActivity.class, single).setup().get();

        // Tapping the first scene shows the progress dialog while its pack downloads; afterwards
        // the picker opens, the dialog is gone, and the chosen indices are stored.
        tap(scenes.binding.recyclerView, 0);
        assertTrue(scenes.progressDialog.isShowing());
        waitFor(() -> shadowOf(scenes).peekNextStartedActivity() != null);
        assertEquals("com.selnedex.photoeffectshattering.media.MediaActivity",
                shadowOf(scenes).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, state.mainIndex);
        assertEquals(0, state.tabIndex);
        assertFalse(scenes.progressDialog.isShowing());
        // The pack ends up unpacked into its own moon1 folder, and the downloaded zip is removed.
        File pack = new File(state.getMainDir(app), "moon1");
        assertTrue(new File(pack, "config.json").isFile() && new File(pack, "bg.png").isFile());
        assertFalse(new File(state.getMainDir(app), "moon1.zip").exists());

        // No native ad fills: the grid's ad slot after the scenes shows the served house-ad picture, as high as the slide.
        ImageView ad = (ImageView) ((SingleAdapter.NativeViewHolder) scenes.binding.recyclerView.findViewHolderForAdapterPosition(3)).binding.adFrame.getChildAt(0);
        waitFor(() -> ad.getDrawable() != null);
        assertNotNull(ad.getDrawable());
        // The ad height is scaled from 120 on a 720-wide design: with state.width 720 it is 120
        // pixels.
        assertEquals(state.width * 120 / 720, ad.getHeight());
        // A click opens the store link served with the house ad.
        ad.performClick();
        assertEquals("market://details?id=com.example.native", shadowOf(scenes).getNextStartedActivity().getDataString());
    }

    @Test
    public void composerLayersTheCutOutSwitchesModesAndScenesAndSaves() throws Exception {
        // The unpacked moon1 pack (SingleActivity's download), and a cut-out: left half red, right clear.
        boolean[] done = {false};
        // Using |= keeps done true once a call reports success, even if a later call reports
        // false.
        new ArchiveDownloader(app, Backend.address() + "main/zip/moon1.zip", state.getMainDir(app), (ok, p) -> done[0] |= ok);
        waitFor(() -> done[0]);
        Bitmap cut = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // Columns 0 to 19 are red; the other 20 stay transparent, so the background shows through
        // there.
        for (int x = 0; x < 20; x++) for (int y = 0; y < 40; y++) cut.setPixel(x, y, Color.RED);
        state.frameBitmap = cut;
        // selectedIndex 2 makes the composer open on the third tab, the moon category.
        state.selectedIndex = 2;
        state.tabIndex = 0;

        ZooActivity zoo = Robolectric.buildActivity(ZooActivity.class).setup().get();
        assertEquals(3, zoo.binding.tabLayout.getTabCount());
        assertEquals(2, zoo.binding.viewPager.getCurrentItem());
        assertEquals(2, zoo.modeButtons.length);

        // Background blue, the cut-out over it, the pack's moon layer (lower half) on top.
        zoo.binding.saveButton.performClick();
        assertEquals("com.selnedex.photoeffectshattering.filter.FilterActivity",
                shadowOf(zoo).getNextStartedActivity().getComponent().getClassName());
        Bitmap shot = state.overlayBitmap;
        int w = shot.getWidth();
        // A quarter in from the left lies in the red cut-out, three quarters across shows the blue
        // background, and the lower middle shows the pack's yellow layer on top.
        assertEquals(Color.RED, shot.getPixel(w / 4, w / 4));
        assertEquals(Color.rgb(0, 0, 205), shot.getPixel(w * 3 / 4, w / 4));
        assertEquals(Color.YELLOW, shot.getPixel(w / 2, w * 3 / 4));

        // Mode M1 ("20") multiplies the cut-out into the background.
        zoo.modeButtons[1].performClick();
        zoo.binding.saveButton.performClick();
        assertEquals(Color.BLACK, state.overlayBitmap.getPixel(w / 4, w / 4));

        // Another scene downloads on tap and replaces the background.
        ZooMediaFragment moon = (ZooMediaFragment) ((MediaPagerAdapter) zoo.binding.viewPager.getAdapter()).fragments.get(2);
        // Position 1 is the second moon scene; its pack downloads while the dialog shows, and its
        // green background replaces the blue one.
        tap(moon.binding.recyclerView, 1);
        waitFor(() -> !zoo.progressDialog.isShowing());
        zoo.binding.saveButton.performClick();
        assertEquals(Color.rgb(0, 128, 0), state.overlayBitmap.getPixel(w * 3 / 4, w / 4));

        // The glass scene: its teal background, its silver layer.
        zoo.binding.viewPager.setCurrentItem(1);
        // The pager's fragment list follows tab order, so index 1 is the glass page.
        ZooMediaFragment glass = (ZooMediaFragment) ((MediaPagerAdapter) zoo.binding.viewPager.getAdapter()).fragments.get(1);
        tap(glass.binding.recyclerView, 0);
        waitFor(() -> !zoo.progressDialog.isShowing());
        zoo.binding.saveButton.performClick();
        assertEquals(Color.rgb(0, 128, 128), state.overlayBitmap.getPixel(w * 3 / 4, w / 4));
        assertEquals(Color.rgb(192, 192, 192), state.overlayBitmap.getPixel(w / 2, w * 3 / 4));

        // Locked moon3 opens after the reward (the test's own call); it has no pack: the dialog closes with a message.
        zoo.binding.viewPager.setCurrentItem(2);
        // The first tap on the locked scene asks for the ad instead of downloading, so no progress
        // dialog appears.
        tap(moon.binding.recyclerView, 2);
        assertFalse(zoo.progressDialog.isShowing());
        zoo.adManager.onAdCompleted();
        // After the reward, getLock returns 20 for that scene's file name, and the next tap
        // downloads it; no pack is served, so it ends in the retry toast.
        assertEquals(20, BaseApplication.getLock(state.buildFileName(state.mainDirName, "moon", 3)));
        tap(moon.binding.recyclerView, 2);
        assertTrue(zoo.progressDialog.isShowing());
        waitFor(() -> !zoo.progressDialog.isShowing());
        assertFalse(zoo.progressDialog.isShowing());
        assertEquals(zoo.getString(com.selnedex.photoeffectshattering.R.string.please_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void threeDEffectOnAFreshStateUnpacksTheFirstSceneAndComposesThePhotoIntoIt() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // tdText leads through the picker and the cut-out screen into the composer, which starts
        // on the first tab, fire.
        start.binding.tdText.performClick();
        MediaActivity picker = Robolectric.buildActivity(MediaActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The photo: left half red, right half clear (the segmentation stand-in keeps the whole photo).
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 40; y++) photo.setPixel(x, y, Color.RED);
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaItemClickListener.openPath(picker, file.getPath());
        RemoveActivity remove = Robolectric.buildActivity(RemoveActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        idle();
        remove.binding.doneButton.performClick();

        // Nothing is unpacked yet: the composer downloads fire1 as a tap would, then draws it.
        assertFalse(new File(state.getMainDir(app), "fire1").exists());
        // The composer finds fire1 missing and downloads it on its own; sceneView turning non-null
        // marks the scene as drawn.
        ZooActivity zoo = Robolectric.buildActivity(ZooActivity.class, shadowOf(remove).getNextStartedActivity()).setup().get();
        assertEquals(0, zoo.binding.viewPager.getCurrentItem());
        waitFor(() -> zoo.sceneView != null);
        assertFalse(zoo.progressDialog.isShowing());
        assertTrue(new File(state.getMainDir(app), "fire1/config.json").isFile());
        zoo.binding.saveButton.performClick();
        Bitmap shot = state.overlayBitmap;
        int w = shot.getWidth();
        assertEquals(Color.RED, shot.getPixel(w / 4, w / 4));
        // The red cut-out stays on the left, the fire scene's dark red background shows on the
        // right, and its orange layer covers the lower middle.
        assertEquals(Color.rgb(139, 0, 0), shot.getPixel(w * 3 / 4, w / 4));
        assertEquals(Color.rgb(255, 165, 0), shot.getPixel(w / 2, w * 3 / 4));
    }

    @Test
    public void aPackWithoutFolderEntriesUnpacksItsFiles() throws Exception {
        // Many zip tools store only the files, with no entry for their folder.
        File zip = new File(app.getCacheDir(), "moon9.zip");
        // The zip holds a single file entry, moon9/config.json containing "{}", and no entry for
        // the moon9 folder.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("moon9/config.json"));
            out.write("{}".getBytes());
        }
        boolean[] done = {false};
        // done is set on success or when the second argument is negative, so a failed unpack ends
        // the wait and the file assertion reports it.
        new ArchiveDownloader(app, zip.toURI().toString(), state.getMainDir(app), (ok, p) -> done[0] |= ok || p < 0);
        waitFor(() -> done[0]);
        assertTrue(new File(state.getMainDir(app), "moon9/config.json").isFile());
    }

    @Test
    public void aLockedSceneAsksForTheAdAndOpensOnlyAfterTheReward() throws Exception {
        // Index 2 selects the moon category, whose third scene is the locked one.
        state.selectedIndex = 2;
        SingleActivity scenes = Robolectric.buildActivity(SingleActivity.class).setup().get();
        tap(scenes.binding.recyclerView, 2);
        SingleAdapter.ItemViewHolder moon3 = (SingleAdapter.ItemViewHolder) scenes.binding.recyclerView.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, moon3.binding.lockIcon.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The progress dialog is never created while the scene is still locked; only the reward
        // dialog shows.
        assertNull(scenes.progressDialog);

        // The rewarded ad never completes by itself; here the test completes it.
        scenes.adManager.onAdCompleted();
        tap(scenes.binding.recyclerView, 2);
        moon3 = (SingleAdapter.ItemViewHolder) scenes.binding.recyclerView.findViewHolderForAdapterPosition(2);
        // After the reward the lock icon is hidden and the tap starts a download.
        assertEquals(View.GONE, moon3.binding.lockIcon.getVisibility());
        // Unlocked, it downloads; moon3 has no pack on the server, so the dialog closes with a message.
        assertTrue(scenes.progressDialog.isShowing());
        waitFor(() -> !scenes.progressDialog.isShowing());
        assertEquals(scenes.getString(com.selnedex.photoeffectshattering.R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        // A failed download starts no next screen.
        assertNull(shadowOf(scenes).getNextStartedActivity());
    }
}
