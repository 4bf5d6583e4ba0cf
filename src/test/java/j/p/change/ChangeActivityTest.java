/*
 * Robolectric tests for ChangeActivity, which puts a cut-out over a background from Backend or
 * from the user's own photo, lets the cut-out be dragged and the background blurred, and saves the
 * result. setUp drops the EditorState instance, builds a fresh one pointed at Backend, and gives
 * it a 100x100 cut-out and one background pack named sky; each test then changes that pack as it
 * needs and builds the activity. The tests cover loading, dragging and saving; a background
 * Backend does not have; and locked items that open only after a rewarded-ad callback, which the
 * test calls itself.
 */
package j.p.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.media.MediaPagerAdapter;
import app.model.Settings;
import app.remote.EditorState;
import app.shatter.edit.MediaAdapter;
import app.shatter.edit.MediaFragment;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeActivityTest {
    private EditorState state;

    @Before
    public void setUp() throws Exception {
        standin.Backend.start();
        // Nulling the static instance makes getInstance() build a new EditorState, so nothing set
        // by another test carries over.
        EditorState.instance = null;
        state = EditorState.getInstance();
        // Backend is started first, so its address can go into frameName before the activity loads
        // its background.
        state.frameName = standin.Backend.address();
        state.showPromo = false;
        // The cut-out: a red figure in the middle, clear around it.
        Bitmap cutOut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cutOut.eraseColor(Color.TRANSPARENT);
        // Pixels 25 to 74 in both directions are red: a 50x50 figure covering the middle half of
        // each side.
        for (int x = 25; x < 75; x++) {
            for (int y = 25; y < 75; y++) {
                cutOut.setPixel(x, y, Color.RED);
            }
        }
        state.frameBitmap = cutOut;
        Settings sky = new Settings();
        sky.name = "sky";
        // A count of 1 gives one item, sky1; later tests change the name or count of this same
        // Settings object before they build the activity.
        sky.count = 1;
        state.effectsBackground.clear();
        state.effectsBackground.add(sky);
    }

    /**
     * Polls for up to 30 s and returns quietly on timeout, leaving any failure to the caller's own
     * assert.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Loads and saves run on other threads; a busy machine can take a while.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void putsTheCutOutOnAServerBackgroundOrOwnPhotoAndSaves() throws Exception {
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        // The first background loads as the screen opens, with no tap.
        waitFor(() -> activity.blendView.sourceBitmap != null);
        // The content server's change/sky1.png is sky blue.
        assertEquals(Color.rgb(135, 206, 235), activity.blendView.sourceBitmap.getPixel(5, 5));

        // Own photo: picked (25), then cropped (26), then it is the background.
        activity.binding.galleryImage.performClick();
        // Tapping the gallery image records request code 25 in state.mainIndex and starts the
        // media picker.
        assertEquals(25, state.mainIndex);
        assertEquals("com.selnedex.photoeffectshattering.media.MediaActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Bitmap own = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        own.eraseColor(Color.GREEN);
        File file = new File(activity.getCacheDir(), "own.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            own.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // onActivityResult is called directly, with the request and result codes equal; the same
        // file serves as both the picked picture and the cropped one.
        activity.onActivityResult(25, 25, new Intent().putExtra("path", file.getPath()));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.selnedex.photoeffectshattering.crop.CropActivity", crop.getComponent().getClassName());
        assertEquals(26, state.mainIndex);
        activity.onActivityResult(26, 26, new Intent().putExtra("path", file.getPath()));

        // Drag the cut-out a tenth of the preview to the right.
        int size = activity.blendView.size;
        long t = SystemClock.uptimeMillis();
        activity.blendView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, size / 2f, size / 2f, 0));
        activity.blendView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, size * 0.6f, size / 2f, 0));
        activity.blendView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, size * 0.6f, size / 2f, 0));

        activity.binding.saveButton.performClick();
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.selnedex.photoeffectshattering.ResultActivity", result[0].getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(result[0].getStringExtra("path"));
        // The figure covered 25% to 75% of the width; moved by 10% it covers 35% to 85%, so 80% is
        // red, while 20%, outside it, shows the green own photo instead of sky blue.
        assertEquals(Color.RED, saved.getPixel(saved.getWidth() * 8 / 10, saved.getHeight() / 2));
        assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() * 2 / 10, saved.getHeight() / 2));

        // The listener is called directly with progress 5 and fromUser true; the radius reads 6,
        // one more than the progress.
        shadowOf(activity.binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.binding.seekBar, 5, true);
        assertEquals(6, activity.blendView.blurRadius);
    }

    @Test
    public void aBackgroundTheServerLacksClosesTheLoaderAndTheBlurWaitsForOne() throws Exception {
        // Renaming the pack to fog asks Backend for a background it does not have, so the load
        // fails.
        state.effectsBackground.get(0).name = "fog";
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        // The loader must close even though the load failed; waitFor stops as soon as it is
        // hidden.
        waitFor(() -> !activity.loader.isShowing());
        assertFalse(activity.loader.isShowing());
        shadowOf(activity.binding.seekBar).getOnSeekBarChangeListener().onProgressChanged(activity.binding.seekBar, 5, true);
        // With no background loaded, moving the bar leaves blurredBitmap null.
        assertNull(activity.blendView.blurredBitmap);
    }

    @Test
    public void aLockedFirstBackgroundAsksForTheAdAsTheScreenOpens() {
        // The key is built the way the activity builds it, from changeDirName, the pack name and
        // the 1-based item number, so it matches sky's first item.
        BaseApplication.setLock(state.buildFileName(state.changeDirName, "sky", 1), 19);
        // No wait: the dialog asking for the ad should already be showing when setup returns.
        Robolectric.buildActivity(ChangeActivity.class).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void lockedBackgroundAsksForTheAdAndOpensOnlyAfterAReward() throws Exception {
        // Two items with only the second locked, so the first still loads while the second shows
        // the lock icon.
        state.effectsBackground.get(0).count = 2;
        String key = state.buildFileName(state.changeDirName, "sky", 2);
        BaseApplication.setLock(key, 19);
        ChangeActivity activity = Robolectric.buildActivity(ChangeActivity.class).setup().get();
        waitFor(() -> activity.blendView.sourceBitmap != null);
        // Kept by reference, to show later that a refused unlock leaves the same bitmap object in
        // the preview.
        Bitmap first = activity.blendView.sourceBitmap;
        MediaFragment fragment = (MediaFragment) ((MediaPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0);
        MediaAdapter.MediaViewHolder second = (MediaAdapter.MediaViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, second.binding.lockIcon.getVisibility());

        // A tap on the locked item opens the premium dialog instead of loading the item.
        second.binding.mainFrame.performClick();
        AlertDialog premium = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(premium.isShowing());
        // The rewarded ad never fills, so nothing is unlocked and the background stays.
        premium.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The countdown waiting for the ad would go on past this test.
        activity.adHelper.timer.cancel();
        assertEquals(19, BaseApplication.getLock(key));
        assertSame(first, activity.blendView.sourceBitmap);

        // A reward (the test's own call) unlocks the item and hides its badge.
        activity.adHelper.callback.onAdDismissed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, BaseApplication.getLock(key));
        // The holder is fetched again, because the row was rebound after the unlock.
        second = (MediaAdapter.MediaViewHolder) fragment.binding.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals(View.GONE, second.binding.lockIcon.getVisibility());
        // Now the second served background opens: change/sky2.png is navy.
        second.binding.mainFrame.performClick();
        // Waits for a different bitmap object, then checks that it has the second background's
        // colour.
        waitFor(() -> activity.blendView.sourceBitmap != first);
        assertEquals(Color.rgb(26, 35, 126), activity.blendView.sourceBitmap.getPixel(5, 5));
    }
}
