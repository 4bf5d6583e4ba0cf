/*
 * Robolectric tests for CollageActivity that give it two 120x80 photo files, red then blue,
 * through the "images" extra and then work it as a finger would, sending touches through the
 * window to tabs, list rows, seek bars and pieces. setUp builds a fresh EditorState, writes the
 * photos and makes the activity visible. The helpers open a tab, let its pager scroll into place
 * and tap what is on screen. One test goes through the layout, background and ratio tabs, then
 * selection, flip and save; the other checks that editing sends a piece's bitmap to FilterActivity
 * and that the returned bitmap replaces it in that piece.
 */
package j.p.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaPagerAdapter;
import app.remote.EditorState;
import app.shatter.puzzle.piece.PieceItem;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {
    private EditorState state;
    /**
     * Rebuilt in setUp for each test, already set up and visible.
     */
    private CollageActivity activity;

    @Before
    public void setUp() throws Exception {
        // A fresh EditorState for each test; the edit test reads and writes overlayBitmap on it.
        EditorState.instance = null;
        state = EditorState.getInstance();
        state.showPromo = false;
        // The splash takes the screen's size.
        state.width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        state.height = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
        ArrayList<String> paths = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            // The file name is the colour's int value, so the two files never share a name; red is
            // listed first, so piece 0 gets red and piece 1 gets blue.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), color + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("images", paths);
        // visible() attaches the window, so views are laid out and touches sent to the root view
        // can reach them; the idle then runs work posted during setup.
        activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().visible().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's down and up at (x, y) of view, sent to the window: it reaches whatever the screen shows there. */
    private static void touch(View view, float x, float y) {
        // getLocationInWindow gives the view's offset in the window, which is added to x and y so
        // the root view routes the touch back to this spot.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        idle();
    }

    /**
     * Taps the centre of the piece's bounds, so the touch lands inside that piece; the piece is
     * returned for later checks.
     */
    private PieceItem tap(int piece) {
        PieceItem item = activity.binding.puzzleView.pieces.get(piece);
        touch(activity.binding.puzzleView, item.bounds.centerX(), item.bounds.centerY());
        return item;
    }

    /** Taps the tab's title and lets the pager settle; returns that tab's panel. */
    private View open(int tab) {
        // The tab's own title view is touched, so the tab layout handles it as a user tap.
        View title = activity.binding.tabLayout.getTabAt(tab).view;
        touch(title, title.getWidth() / 2f, title.getHeight() / 2f);
        // The pager scrolls as frames are drawn: a second of frames, as the display would draw them.
        View screen = activity.getWindow().getDecorView();
        // A single screen-sized bitmap is reused as the canvas for every frame; its content is
        // never read.
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(new Canvas(frame));
        }
        // The panel comes from the pager adapter's fragment list, so the tab index is also the
        // fragment index.
        return ((MediaPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(tab).getView();
    }

    /** Taps item position of the panel's list, as laid out on screen. */
    private static void pick(View panel, int position) {
        RecyclerView list = panel.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns only rows already laid out, so the position
        // must be one the list shows on screen.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        touch(item, item.getWidth() / 2f, item.getHeight() / 2f);
    }

    @Test
    public void placesThePhotosTheTabsChangeLayoutBackgroundAndRatioFlipsAndSaves() throws Exception {
        // Two photos give two pieces.
        assertEquals(2, activity.binding.puzzleView.pieces.size());
        // Grid of two: side by side, each piece showing its own photo.
        PieceItem left = activity.binding.puzzleView.pieces.get(0);
        // Side by side: the first piece's right edge is at or left of the second piece's left
        // edge.
        assertTrue(left.bounds.rect.right <= activity.binding.puzzleView.pieces.get(1).bounds.rect.left);
        assertEquals(Color.BLUE, ((BitmapDrawable) activity.binding.puzzleView.pieces.get(1).drawable).getBitmap().getPixel(5, 5));

        // Layout tab, type 2: one above the other.
        pick(open(0), 2);
        // Picking row 2 sets layoutType to 2 and lays the pieces out again, so piece 0 is fetched
        // anew before its edges are compared.
        assertEquals(2, activity.layoutType);
        PieceItem top = activity.binding.puzzleView.pieces.get(0);
        assertTrue(top.bounds.rect.bottom <= activity.binding.puzzleView.pieces.get(1).bounds.rect.top);

        // Background tab: the colour bar colours the background, the space bar parts the pieces,
        // the corner bar rounds them.
        View background = open(1);
        View colors = background.findViewById(R.id.colorbar);
        // A touch a seventh of the way along the colour bar picks red.
        touch(colors, colors.getWidth() / 7f, colors.getHeight() / 2f);
        assertEquals(Color.RED, ((ColorDrawable) activity.binding.backImage.getBackground()).getColor());
        // The gap between the stacked pieces is measured before the space bar moves, so it can be
        // compared afterwards.
        float gap = activity.binding.puzzleView.pieces.get(1).bounds.rect.top - activity.binding.puzzleView.pieces.get(0).bounds.rect.bottom;
        SeekBar space = background.findViewById(R.id.space_seekbar);
        // A touch at three quarters of the bar raises the padding above 4 and widens the gap.
        touch(space, space.getWidth() * 3 / 4f, space.getHeight() / 2f);
        assertTrue(activity.piecePadding > 4);
        assertTrue(activity.binding.puzzleView.pieces.get(1).bounds.rect.top - activity.binding.puzzleView.pieces.get(0).bounds.rect.bottom > gap);
        SeekBar corner = background.findViewById(R.id.corner_seekbar);
        // A touch at the middle of the corner bar makes the corner radius positive.
        touch(corner, corner.getWidth() / 2f, corner.getHeight() / 2f);
        assertTrue(activity.pieceRadian > 0);

        // Ratio tab, 9:16: the frame gets taller than wide.
        pick(open(2), 3);
        // The width must equal 9/16 of the height, to within 2 pixels of rounding.
        ViewGroup.LayoutParams params = activity.binding.contentView.getLayoutParams();
        assertEquals(9 * params.height / 16, params.width, 2);

        // Tapping piece 1 selects it in the view, sets selectedIndex and makes its photo the
        // current bitmap.
        PieceItem second = tap(1);
        assertSame(second, activity.binding.puzzleView.selectedPiece);
        assertEquals(1, activity.selectedIndex);
        assertSame(activity.pieceBitmaps.get(1), activity.currentBitmap);
        // A copy is taken, since comparing against the piece's own matrix object would always
        // match.
        Matrix before = new Matrix(second.matrix);
        activity.binding.fliphImage.performClick();
        assertNotEquals(before, second.matrix);

        activity.binding.saveButton.performClick();
        Intent next = null;
        // The save runs off the main thread, so the next activity is polled for up to 30 s.
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The picture holds the selected piece's photo right up to its edge: no selection outline.
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("path"));
        // Checks one pixel in from piece 1's left edge, at its vertical centre.
        assertEquals(Color.BLUE, saved.getPixel((int) second.bounds.rect.left + 1, (int) second.bounds.centerY()));
    }

    @Test
    public void editSendsTheSelectedPhotoToTheFilterAndPutsTheResultInThatPiece() {
        // The edit button stays hidden until a piece is selected.
        assertFalse(activity.binding.editImage.isShown());
        PieceItem piece = tap(0);
        assertTrue(activity.binding.editImage.isShown());
        activity.binding.editImage.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        // Edit passes the selected piece's own bitmap object to FilterActivity through
        // state.overlayBitmap.
        assertSame(activity.pieceBitmaps.get(0), state.overlayBitmap);

        Bitmap edited = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        edited.eraseColor(Color.GREEN);
        // The test puts the filtered picture in state.overlayBitmap, then delivers RESULT_OK with
        // no data intent; the piece still gets the new picture, so the activity reads it from
        // state.
        state.overlayBitmap = edited;
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, null);
        assertSame(edited, activity.pieceBitmaps.get(0));
        assertSame(edited, ((BitmapDrawable) piece.drawable).getBitmap());
        assertEquals("", piece.path);
    }
}
