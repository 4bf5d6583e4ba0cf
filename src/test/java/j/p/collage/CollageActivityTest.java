package j.p.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaPagerAdapter;
import app.remote.EditorState;
import app.shatter.puzzle.OptionsFragment;
import app.shatter.puzzle.piece.PieceItem;

import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

import java.io.File;
import java.io.FileOutputStream;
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
    private CollageActivity activity;

    @Before
    public void setUp() throws Exception {
        EditorState.instance = null;
        state = EditorState.getInstance();
        state.showPromo = false;
        ArrayList<String> paths = new ArrayList<>();
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap photo = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            photo.eraseColor(color);
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), color + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putStringArrayListExtra("images", paths);
        activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().visible().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PieceItem tap(int piece) {
        PieceItem item = activity.binding.puzzleView.pieces.get(piece);
        float x = item.bounds.centerX();
        float y = item.bounds.centerY();
        long now = SystemClock.uptimeMillis();
        activity.binding.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.binding.puzzleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return item;
    }

    /** Item position of the tab whose OptionsFragment has the given type is clicked. */
    private void pick(int tab, int position) {
        OptionsFragment fragment = (OptionsFragment) ((MediaPagerAdapter) activity.binding.viewPager.getAdapter()).fragments.get(tab);
        RecyclerView list = fragment.getView().findViewById(com.selnedex.photoeffectshattering.R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void placesThePhotosChangesLayoutAndRatioFlipsAndSaves() throws Exception {
        assertEquals(2, activity.binding.puzzleView.pieces.size());
        // Grid of two: side by side, each piece showing its own photo.
        PieceItem left = activity.binding.puzzleView.pieces.get(0);
        assertTrue(left.bounds.rect.right <= activity.binding.puzzleView.pieces.get(1).bounds.rect.left);
        assertEquals(Color.BLUE, ((BitmapDrawable) activity.binding.puzzleView.pieces.get(1).drawable).getBitmap().getPixel(5, 5));

        // Layout tab, type 2: one above the other.
        pick(0, 2);
        assertEquals(2, activity.layoutType);
        PieceItem top = activity.binding.puzzleView.pieces.get(0);
        assertTrue(top.bounds.rect.bottom <= activity.binding.puzzleView.pieces.get(1).bounds.rect.top);

        // Ratio tab, 16:9: the frame gets wider than tall.
        pick(2, 4);
        ViewGroup.LayoutParams params = activity.binding.contentView.getLayoutParams();
        assertEquals(16 * params.height / 9, params.width, 2);

        PieceItem second = tap(1);
        assertSame(second, activity.binding.puzzleView.selectedPiece);
        assertEquals(1, activity.selectedIndex);
        assertSame(activity.pieceBitmaps.get(1), activity.currentBitmap);
        Matrix before = new Matrix(second.matrix);
        activity.binding.fliphImage.performClick();
        assertNotEquals(before, second.matrix);

        activity.binding.saveButton.performClick();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("path")).length() > 0);
    }

    @Test
    public void editSendsTheSelectedPhotoToTheFilterAndPutsTheResultInThatPiece() {
        PieceItem piece = tap(0);
        activity.binding.editImage.performClick();
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertSame(activity.pieceBitmaps.get(0), state.overlayBitmap);

        Bitmap edited = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        edited.eraseColor(Color.GREEN);
        state.overlayBitmap = edited;
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, null);
        assertSame(edited, activity.pieceBitmaps.get(0));
        assertSame(edited, ((BitmapDrawable) piece.drawable).getBitmap());
        assertEquals("", piece.path);
    }
}
