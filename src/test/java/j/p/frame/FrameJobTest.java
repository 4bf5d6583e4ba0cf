/*
 * Robolectric tests of the frame flow: the album list, its frame grid, and the frame screen
 * (ContentActivity), which loads frame pictures from the Backend address stored in a fresh
 * EditorState. setUp rebuilds that shared state before each test and adds a two-frame "wood"
 * album, so frame names and colours are known. The tests drive activities through taps and read
 * each next screen's Intent from Robolectric's shadow instead of launching it. Background loads
 * are awaited with waitFor, and results are checked by sampling pixels of the shown frame and of
 * the saved file.
 */
package j.p.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.ui.CollageFragment;
import app.editor.ui.MediaAdapter;
import app.editor.ui.MediaListFragment;
import app.home.HomeAdapter;
import app.media.MediaPagerAdapter;
import app.model.Settings;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.R;

import j.p.frame.content.ContentActivity;
import j.p.frame.single.SingleActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics gives bitmaps real pixel data, so getPixel reads back the colours the code
 * actually drew.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The editor's sizes follow EditorState's 720x1280 screen.
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class FrameJobTest {
    /**
     * Border colour the test expects once the wood frame is shown and saved.
     */
    private static final int WOOD = Color.rgb(139, 69, 19);
    /**
     * Border colour the test expects from the frame the screen shows first.
     */
    private static final int BLUE = Color.rgb(0, 0, 205);
    private EditorState state;

    @Before
    public void setUp() throws Exception {
        // The server is started before its address is read into frameName, the base that frame
        // labels are built on.
        standin.Backend.start();
        // Nulling the singleton forces getInstance to build a new one, so lists such as
        // effectsColorBack don't carry entries over from earlier tests.
        EditorState.instance = null;
        state = EditorState.getInstance();
        state.frameName = standin.Backend.address();
        state.showIntro = false;
        Settings wood = new Settings();
        wood.name = "wood";
        wood.count = 2;
        // With count 2 and this label, the first test expects frames wood1.webp and wood2.webp
        // under frameName + "frame/", numbered from one up to count.
        wood.label = "wood1.webp";
        state.effectsColorBack.add(wood);
    }

    /**
     * Polls for up to 30 seconds, draining the main looper each round so callbacks posted by
     * background work run; it does not assert, so each caller checks the outcome itself.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !done.getAsBoolean(); ) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Pixel (1,1) lies in the frame's border, so it identifies which frame is shown; a drawable
     * that is not a BitmapDrawable would throw here.
     */
    private static int frameColor(ContentActivity activity) {
        // The frames are a coloured border around a clear middle.
        return ((BitmapDrawable) activity.binding.frameImage.getDrawable()).getBitmap().getPixel(1, 1);
    }

    /** The frame screen as the picker opens it: it hands the photo on as "path". */
    private static ActivityController<ContentActivity> frameScreen() throws Exception {
        // A plain green photo lets the saved result be checked for green wherever the photo shows
        // through the frame.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setup() takes the activity through create, start and resume; the controller is returned
        // so a test can recreate the activity.
        return Robolectric.buildActivity(ContentActivity.class, new Intent().putExtra("path", file.getPath())).setup();
    }

    @Test
    public void albumsPrefixTheFolderOnceAndFramesAreNumberedFromOne() {
        // A first FrameActivity is built and thrown away so that the second runs on state the
        // first has already touched; an exact match on the label fails if the folder prefix is
        // added twice.
        Robolectric.buildActivity(FrameActivity.class).setup();
        FrameActivity again = Robolectric.buildActivity(FrameActivity.class).setup().get();
        assertEquals(state.frameName + "frame/wood1.webp", again.items.get(0).label);

        SingleActivity single = Robolectric.buildActivity(SingleActivity.class).setup().get();
        // Index 1 holds the second frame, so numbering starts at one, not zero.
        assertEquals(state.frameName + "frame/wood2.webp", single.items.get(1).label);
    }

    @Test
    public void aFramePutsThePhotoUnderItSwitchesAndSaves() throws Exception {
        FrameActivity albums = Robolectric.buildActivity(FrameActivity.class).setup().get();
        RecyclerView list = albums.binding.recyclerView;
        ((HomeAdapter.ItemHolder) list.findViewHolderForAdapterPosition(0)).binding.mainLinear.performClick();
        // The started Intent is only recorded, so the next screen is built from it by hand.
        Intent single = shadowOf(albums).getNextStartedActivity();
        assertEquals(SingleActivity.class.getName(), single.getComponent().getClassName());

        SingleActivity frames = Robolectric.buildActivity(SingleActivity.class, single).setup().get();
        ((app.media.grid.MediaAdapter.ItemViewHolder) frames.binding.recyclerView.findViewHolderForAdapterPosition(1))
                .binding.mainLinear.performClick();
        // The tap stores its choice in the shared EditorState, and the test checks the exact
        // stored indices.
        assertEquals(17, state.mainIndex);
        assertEquals(1, state.tabIndex);
        assertEquals("com.selnedex.photoeffectshattering.media.MediaActivity",
                shadowOf(frames).getNextStartedActivity().getComponent().getClassName());

        ContentActivity activity = frameScreen().get();
        waitFor(() -> activity.binding.frameImage.getDrawable() != null);
        assertEquals(BLUE, frameColor(activity));

        // Switch to the first frame in the frame list.
        CollageFragment panel = (CollageFragment) ((MediaPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(0);
        MediaListFragment page = (MediaListFragment) ((MediaPagerAdapter) panel.binding.colorPager.getAdapter()).fragments.get(0);
        ((MediaAdapter.ItemViewHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.mainLinear.performClick();
        // Waiting only for a non-null drawable would return at once, since the blue frame is
        // already set; the loop also waits for the colour to change.
        waitFor(() -> activity.binding.frameImage.getDrawable() != null && frameColor(activity) == WOOD);
        assertEquals(WOOD, frameColor(activity));

        // Drag the photo three tenths of the frame to the left.
        int size = activity.binding.contentView.getWidth();
        // Down at the centre, then a move to 0.2 of the width: for a width of 720 that is 360 to
        // 144, a 216-pixel shift, three tenths of 720.
        long t = SystemClock.uptimeMillis();
        activity.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, size / 2f, size / 2f, 0));
        activity.photoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, size * 0.2f, size / 2f, 0));

        // With the filter switch on, the framed picture goes to the filter screen.
        activity.binding.saveButton.performClick();
        // While showPromo is still on, saving leads to the filter screen and leaves a framed
        // bitmap as wide as contentView in the shared state.
        assertEquals("com.selnedex.photoeffectshattering.filter.FilterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(size, state.overlayBitmap.getWidth());

        // With showPromo off, the same save button leads to the result screen instead.
        state.showPromo = false;
        activity.binding.saveButton.performClick();
        Intent[] result = new Intent[1];
        // The result Intent may only appear after several looper turns, so it is polled for.
        waitFor(() -> (result[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals("com.selnedex.photoeffectshattering.ResultActivity", result[0].getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(result[0].getStringExtra("path"));
        int w = saved.getWidth();
        assertEquals(WOOD, saved.getPixel(1, saved.getHeight() / 2));
        // Shifted left by three tenths, the photo's right edge sits near 0.7 of the width: 0.6
        // still shows green, 0.75 shows something else.
        assertEquals(Color.GREEN, saved.getPixel(w * 6 / 10, saved.getHeight() / 2));
        assertNotEquals(Color.GREEN, saved.getPixel(w * 3 / 4, saved.getHeight() / 2));
    }

    @Test
    public void aRotatedFrameScreenStillSwitchesFrames() throws Exception {
        // tabIndex is set before the screen is built, then the activity is recreated as on
        // rotation, so fragments come back from saved state.
        state.tabIndex = 1;
        ActivityController<ContentActivity> screen = frameScreen();
        screen.recreate();
        ContentActivity activity = screen.get();
        waitFor(() -> activity.binding.frameImage.getDrawable() != null);
        assertEquals(BLUE, frameColor(activity));

        // The pagers show the fragments the FragmentManager restored, not the ones onCreate made;
        // they are tagged by pager id (both pagers are view_pager) and position.
        String first = "android:switcher:" + R.id.view_pager + ":0";
        CollageFragment panel = (CollageFragment) activity.getSupportFragmentManager().findFragmentByTag(first);
        // The inner pager has the same id, so the same tag finds its first page in the child
        // fragment manager.
        MediaListFragment page = (MediaListFragment) panel.getChildFragmentManager().findFragmentByTag(first);
        ((MediaAdapter.ItemViewHolder) page.binding.recyclerView.findViewHolderForAdapterPosition(0)).binding.mainLinear.performClick();
        waitFor(() -> activity.binding.frameImage.getDrawable() != null && frameColor(activity) == WOOD);
        assertEquals(WOOD, frameColor(activity));
    }
}
