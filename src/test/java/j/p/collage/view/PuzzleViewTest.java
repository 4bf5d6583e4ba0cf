/*
 * Robolectric tests of PuzzleView's piece geometry and touch handling on a 300x300 view with
 * PuzzleLayout.create(3, 3) and photos of 200x100, 100x200 and 50x50. Each piece has an area,
 * bounds.rect, and a photo whose mapped corner points PieceMath.getBounds reduces to a box. The
 * tests check that this box covers the area after padding changes and after a released drag.
 */
package j.p.collage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.shatter.puzzle.piece.PieceItem;
import app.shatter.puzzle.piece.PieceMath;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PuzzleViewTest {

    private PuzzleView view;

    @Before
    public void setUp() {
        view = new PuzzleView(RuntimeEnvironment.getApplication(), null);
        // The view is measured and laid out at 300x300 before the layout and bitmaps are set, so
        // the pieces get real areas.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 300);
        view.setPuzzleLayout(PuzzleLayout.create(3, 3));
        view.setBitmaps(Arrays.asList(photo(200, 100), photo(100, 200), photo(50, 50)));
    }

    private static Bitmap photo(int w, int h) {
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    private static RectF photoBox(PieceItem piece) {
        return PieceMath.getBounds(piece.mappedPoints);
    }

    @Test
    public void piecesFillTheirPaddedAreasAndKeepCoveringThemWhenPaddingChanges() {
        view.setPiecePadding(10);
        // The split is at 150: the left area is full height and the right one is split at y 150.
        // Padding 10 insets each area by 10 on every side, giving 10 to 140 and 160 to 290.
        assertEquals(new RectF(10, 10, 140, 290), view.pieces.get(0).bounds.rect);
        assertEquals(new RectF(160, 10, 290, 140), view.pieces.get(1).bounds.rect);
        assertEquals(new RectF(160, 160, 290, 290), view.pieces.get(2).bounds.rect);
        for (PieceItem piece : view.pieces) {
            assertTrue(photoBox(piece).contains(piece.bounds.rect));
        }
        // The 200x100 photo is fitted by height into the 300-tall left half: centred, 600 wide.
        view.setPiecePadding(0);
        // With padding 0 the left area is 150x300. The 200x100 photo scales by max(150/200,
        // 300/100) = 3 to 600x300 and is centred on x 75, so it spans -225 to 375.
        RectF box = photoBox(view.pieces.get(0));
        assertEquals(-225f, box.left, 0.01f);
        assertEquals(375f, box.right, 0.01f);
    }

    @Test
    public void touchSelectsPieceAndReleasedPhotoSlidesBackToCoverItsArea() {
        int[] reported = {-1};
        // The listener gets the index of the piece under the first touch; (200, 250) lies in the
        // lower-right area, which is index 2.
        view.setOnPieceSelectedListener((piece, position) -> reported[0] = position);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 250, 0));
        assertEquals(2, reported[0]);
        PieceItem piece = view.selectedPiece;
        assertSame(view.pieces.get(2), piece);
        // The 50x50 photo, scaled by 3, first fills its 150x150 area from x 150; a move of 60 to
        // the right puts the box's left edge at 210.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 260, 270, 0));
        assertEquals(210f, photoBox(piece).left, 0.01f);
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 260, 270, 0));
        // After release the photo moves back on its own; a second of main-looper time lets it
        // finish, and the box again matches the area from (150,150) to (300,300).
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(new RectF(150, 150, 300, 300), photoBox(piece));
    }
}
