/*
 * Drives FilterActivity end to end under native graphics and checks real pixels of its effect view
 * against arithmetic on a known photo colour. Setup resets the EditorState singleton and points
 * frameName at the local Backend so downloads are served. It fills the light, overlay and deep
 * lists with one item each, and makes AsyncTasks run inline so downloads finish before a click
 * returns. Helpers reach a tab's fragment through the pager adapter and click list rows on their
 * clickable frame. Teardown restores the AsyncTask executor and drops the singleton so state does
 * not carry into other tests.
 */
package com.selnedex.photoeffectshattering.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.filter.ui.FilterOptionsFragment;
import app.filter.ui.MediaFragment;
import app.media.MediaAdapter;
import app.media.MediaPagerAdapter;
import app.model.Settings;
import app.remote.EditorState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;

import j.p.mirror.MirrorActivity;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterActivityTest {
    /**
     * The three channels differ, so a filter or blend that swaps or mixes channels shows up in the
     * asserted pixel.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);
    private EditorState state;

    @Before
    public void setUp() throws Exception {
        EditorState.instance = null;
        state = EditorState.getInstance();
        Backend.start();
        // Runnable::run makes each AsyncTask execute on the calling thread; otherwise downloads
        // could still be pending when the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        state.frameName = Backend.address();
        list(state.effectsLight, "flare");
        list(state.effectsOverlay, "sparks");
        list(state.effectsDeep, "night");
        // The picture the screen edits: a solid 200 by 100 bitmap in PHOTO.
        state.overlayBitmap = solid(200, 100, PHOTO);
        // Left on here; the watermark test checks that declining its dialog keeps it true.
        state.rewardEnabled = true;
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
        EditorState.instance = null;
    }

    private static void list(ArrayList<Settings> list, String name) {
        Settings item = new Settings();
        item.name = name;
        // count is how many items the tab offers for this entry; the sticker test raises it to 2.
        item.count = 1;
        // Replaces whatever the list held, so this entry is the only one.
        list.clear();
        list.add(item);
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static FilterActivity open(Intent intent) {
        return Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
    }

    private static FilterOptionsFragment tab(FilterActivity activity, int index) {
        return (FilterOptionsFragment) ((MediaPagerAdapter) activity.binding.viewPager.getAdapter()).getItem(index);
    }

    /** Clicks the row of a list the way a finger does: on the row's clickable frame. */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Lets the RecyclerView lay out the row it scrolled to, so its holder exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Rows use either main_linear or main_frame as the clickable view; main_linear is tried
        // first.
        View row = holder.itemView.findViewById(R.id.main_linear) != null
                ? holder.itemView.findViewById(R.id.main_linear) : holder.itemView.findViewById(R.id.main_frame);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first item of a downloadable tab (light FX, overlay, sticker). */
    private static void pickFirstItem(FilterActivity activity, int tab) {
        // Downloadable tabs hold an inner pager of MediaFragment pages; the list on page 0 is the
        // one clicked.
        MediaFragment page = (MediaFragment) ((MediaPagerAdapter) tab(activity, tab).binding.viewPager.getAdapter()).getItem(0);
        clickRow(page.binding.recyclerView, 0);
    }

    private static int pixel(View view, int x, int y) {
        // Draws the view into a bitmap of its own size, so the pixel is what the view currently
        // renders.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static void assertColor(int expected, int actual, int tolerance) {
        String message = Integer.toHexString(expected) + " vs " + Integer.toHexString(actual);
        // Compares each channel within the tolerance and ignores alpha; the hex message shows both
        // colours on failure.
        assertTrue(message, Math.abs(Color.red(expected) - Color.red(actual)) <= tolerance
                && Math.abs(Color.green(expected) - Color.green(actual)) <= tolerance
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= tolerance);
    }

    @Test
    public void filtersTabAppliesTheChosenFilterAtTheChosenIntensity() {
        FilterActivity activity = open(new Intent());
        FilterOptionsFragment filters = tab(activity, 0);
        // Row 0 is skipped; row 1 picks the filter whose grey value is checked below.
        clickRow(filters.binding.recyclerView, 1);
        // "mono": luminance 0.213*200 + 0.715*100 + 0.072*50 = 117.7 in every channel.
        assertColor(Color.rgb(118, 118, 118), pixel(activity.effectView, 5, 5), 1);

        SeekBar intensity = filters.binding.filterBar;
        // Calls the listener directly with progress 0 from the user; at zero intensity the photo
        // must come back unchanged.
        shadowOf(intensity).getOnSeekBarChangeListener().onProgressChanged(intensity, 0, true);
        assertColor(PHOTO, pixel(activity.effectView, 5, 5), 1);
    }

    @Test
    public void vignettePickedBeforeItsTextureArrivedDarkensTheCornersOnceItHas() throws Exception {
        // Home Mirror -> picker -> photo -> Next opens this screen.
        ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        // Inserts an 8 by 8 PHOTO image into the media store so the picker has a photo at position
        // 0.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream out = resolver.openOutputStream(uri)) {
            solid(8, 8, PHOTO).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each screen is built from the intent that the previous one started, following the user's
        // path.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.binding.mirrorText.performClick();
        MediaActivity picker = Robolectric.buildActivity(MediaActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MediaAdapter photos = (MediaAdapter) picker.binding.recyclerView.getAdapter();
        // The holder is created and bound by hand rather than through layout, and then its frame
        // is clicked to choose the photo.
        MediaAdapter.MediaViewHolder photo = (MediaAdapter.MediaViewHolder) photos.onCreateViewHolder(picker.binding.recyclerView, 0);
        photos.onBindViewHolder(photo, 0);
        photo.binding.frame.performClick();
        MirrorActivity mirror = Robolectric.buildActivity(MirrorActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Save on the mirror screen is what starts FilterActivity.
        mirror.binding.saveButton.performClick();
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, shadowOf(mirror).getNextStartedActivity()).setup().get();

        // Vignette's texture is not in the filter folder yet: picking it downloads it, then applies it.
        clickRow(tab(activity, 0).binding.recyclerView, 9);
        // A length equal to the served file's shows that the whole texture arrived.
        File texture = new File(state.getFilterDir(activity), "vignette.png");
        assertEquals(new File(Backend.FILES, "filter/vignette.png").length(), texture.length());
        // The served texture is 64 grey in the corners and white in the middle; it is multiplied in.
        int w = activity.effectView.getWidth(), h = activity.effectView.getHeight();
        // PHOTO times 64/255: 200 becomes 50, 100 becomes 25 and 50 becomes 12.5, about 13.
        assertColor(Color.rgb(50, 25, 13), pixel(activity.effectView, 0, 0), 3);
        // White multiplies to the photo unchanged.
        assertColor(PHOTO, pixel(activity.effectView, w / 2, h / 2), 1);
    }

    @Test
    public void lightFxTabDownloadsTheLightAndBlendsItInTheChosenMode() {
        // Deleted first so the pick has to download it; the cached name is the entry's name
        // followed by 1.
        File cached = new File(state.getCacheSubdir(org.robolectric.RuntimeEnvironment.getApplication(), state.lightFxDirName), "flare1");
        cached.delete();
        FilterActivity activity = open(new Intent());
        pickFirstItem(activity, 1);
        // Downloads run inline, so the file exists as soon as the click returns.
        assertTrue(cached.exists());
        FilterOptionsFragment light = tab(activity, 1);
        assertEquals(View.VISIBLE, light.binding.recyclerView.getVisibility());
        // The light is a 64 px orange (255,150,40) disc on black; LIGHTEN keeps the lighter channel.
        assertColor(Color.rgb(255, 150, 50), pixel(activity.effectView, 32, 32), 6);
        // The light is black near the corner, so LIGHTEN leaves the photo there.
        assertColor(PHOTO, pixel(activity.effectView, 1, 1), 6);

        // Row 5 of the light tab's list selects the multiply mode traced below.
        clickRow(light.binding.recyclerView, 5);
        // MUL: 200*255/255, 100*150/255, 50*40/255.
        assertColor(Color.rgb(200, 59, 8), pixel(activity.effectView, 32, 32), 6);
    }

    @Test
    public void blendModesMixTheLayerWithThePhotoAtItsOpacity() {
        FilterActivity activity = open(new Intent());
        // A 10 by 10 layer over the 200 by 100 photo, so pixel 5,5 is blended and 50,50 is
        // untouched.
        activity.overlayBitmap = solid(10, 10, Color.rgb(100, 200, 250));
        activity.overlayMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        activity.applyOverlay();
        // s + d - s*d: 255 - 155*55/255 = 221.6 (red and green), 255 - 205*5/255 = 251.
        assertColor(Color.rgb(222, 222, 251), pixel(activity.effectView, 5, 5), 1);
        assertColor(PHOTO, pixel(activity.effectView, 50, 50), 1);

        // Each applyOverlay starts again from the photo, as the expected values assume: the
        // previous blend is not kept underneath.
        activity.overlayMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        activity.applyOverlay();
        // MULTIPLY: 200*100/255 = 78, 100*200/255 = 78, 50*250/255 = 49.
        assertColor(Color.rgb(78, 78, 49), pixel(activity.effectView, 5, 5), 1);

        activity.overlayMode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        activity.overlayAlpha = 50;
        activity.applyOverlay();
        // The layer at alpha 128/255: red 0.197 + 0.784 - 0.197*0.784 = 0.827 -> 211, and so on.
        assertColor(Color.rgb(211, 161, 151), pixel(activity.effectView, 5, 5), 2);
    }

    @Test
    public void stickerTabPlacesTheDownloadedStickerWhichMovesOnlyOnThatTab() {
        // Two items make the sticker tab offer a second sticker, which is placed at the end of the
        // test.
        state.effectsDeep.get(0).count = 2;
        FilterActivity activity = open(new Intent());
        // Tab 3 is the sticker tab; picking its first item places one sticker on the sticker view.
        pickFirstItem(activity, 3);
        assertEquals(1, activity.binding.stickerView.stickers.size());

        // Stickers take touches only while the sticker tab is current, so that tab is selected
        // before dragging.
        activity.binding.viewPager.setCurrentItem(3);
        int cx = activity.binding.stickerView.getWidth() / 2;
        int cy = activity.binding.stickerView.getHeight() / 2;
        float[] values = new float[9];
        activity.binding.stickerView.stickers.get(0).matrix.getValues(values);
        // Index 2 of the 3x3 matrix values is the x translation.
        float startX = values[2];
        // A down at the view's centre must be consumed, which needs the sticker to lie under that
        // point.
        assertTrue(activity.binding.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0)));
        activity.binding.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, cx + 20, cy, 0));
        activity.binding.stickerView.stickers.get(0).matrix.getValues(values);
        // A 20 px drag moves the sticker exactly 20 px in x.
        assertEquals(startX + 20, values[2], 0.01f);

        activity.binding.viewPager.setCurrentItem(1);
        // With another tab current, the same touch is not consumed.
        assertFalse(activity.binding.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0)));

        // The second served sticker is placed beside the first.
        MediaFragment page = (MediaFragment) ((MediaPagerAdapter) tab(activity, 3).binding.viewPager.getAdapter()).getItem(0);
        clickRow(page.binding.recyclerView, 1);
        assertEquals(2, activity.binding.stickerView.stickers.size());
    }

    @Test
    public void saveWritesThePictureAndOpensTheResultAfterTheWatermarkDialogIsDeclined() {
        FilterActivity activity = open(new Intent());
        // Closing the watermark asks first; declining leaves rewardEnabled true and overlayFrame
        // visible.
        activity.binding.waterCloseImage.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(state.rewardEnabled);
        assertEquals(View.VISIBLE, activity.binding.overlayFrame.getVisibility());

        activity.binding.saveButton.performClick();
        // Idling lets the save finish and start ResultActivity before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("path"));
        // The saved width follows contentView's on-screen width.
        assertEquals(activity.binding.contentView.getWidth(), saved.getWidth());
        assertColor(PHOTO, saved.getPixel(2, 2), 1);
    }

    @Test
    public void doneModeReturnsTheEditedPictureToTheCaller() {
        // type 1 makes the save button return the edit to the caller instead of opening the result
        // screen.
        FilterActivity activity = open(new Intent().putExtra("type", 1));
        activity.overlayBitmap = solid(10, 10, Color.BLACK);
        activity.overlayMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        activity.applyOverlay();
        activity.binding.saveButton.performClick();

        // The edited picture is read back from state.overlayBitmap.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Bitmap result = state.overlayBitmap;
        assertEquals(activity.binding.contentView.getWidth(), result.getWidth());
        // SRC_OVER with opaque black covers 5,5 completely, while 50,50 lies outside the 10 px
        // layer.
        assertEquals(Color.BLACK, result.getPixel(5, 5));
        assertColor(PHOTO, result.getPixel(50, 50), 1);
    }
}
