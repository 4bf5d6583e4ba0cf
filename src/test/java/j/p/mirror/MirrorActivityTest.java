package j.p.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.editor.FilterFragment;
import app.editor.ShatterView;
import app.media.MediaPagerAdapter;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.ResultActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorActivityTest {

    /** An 80x40 photo, red on the left half and blue on the right. */
    private static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        for (int x = 40; x < 80; x++) for (int y = 0; y < 40; y++) b.setPixel(x, y, Color.BLUE);
        return b;
    }

    /**
     * Draws at the view's window size, so pixel coordinates are view coordinates.
     */
    private static Bitmap render(ShatterView view) {
        Bitmap out = Bitmap.createBitmap(view.windowWidth, view.windowHeight, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        return out;
    }

    /**
     * There is no ACTION_UP, and each call begins with its own ACTION_DOWN, so the pan is measured
     * from x0, y0.
     */
    private static void drag(ShatterView view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
    }

    @Test
    public void tappingALayoutRedrawsThePhotoMirroredAndSaveOpensTheResult() throws Exception {
        // This is set before the activity is built, and the save below expects ResultActivity as
        // the next started activity.
        EditorState.getInstance().showPromo = false;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mirror.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MirrorActivity mirror = Robolectric.buildActivity(MirrorActivity.class,
                new Intent().putExtra("path", file.getAbsolutePath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShatterView view = mirror.mirrorView;
        int w = view.windowWidth;

        // Layout 1: the left half shows the centre crop (red then blue), mirrored into the right half.
        Bitmap shown = render(view);
        assertEquals(Color.RED, shown.getPixel(w / 8, w / 2));
        assertEquals(Color.RED, shown.getPixel(w - 1 - w / 8, w / 2));

        FilterFragment list = (FilterFragment) ((MediaPagerAdapter) mirror.binding.viewPager.getAdapter()).fragments.get(0);
        assertEquals(15, list.binding.recyclerView.getAdapter().getItemCount());
        list.binding.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(com.selnedex.photoeffectshattering.R.id.main_linear).performClick();
        assertEquals(2, view.currentMode);
        // Layout 2: the crop sits in the right half and its mirror image fills the left half.
        shown = render(view);
        // A quarter into the right half is a quarter into the crop, which is red; mirrored, the
        // left quarter point is three quarters in, which is blue.
        assertEquals(Color.BLUE, shown.getPixel(w / 8, w / 2));
        assertEquals(Color.RED, shown.getPixel(w / 2 + w / 8, w / 2));

        mirror.binding.saveButton.performClick();
        Intent next = null;
        // Polls up to 400 rounds of 20 ms, about 8 s, idling the main looper each round.
        for (int i = 0; i < 400 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(mirror).getNextStartedActivity();
        }
        // If nothing started in time, next is still null here.
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("path"));
        assertEquals(mirror.binding.contentFrame.getWidth(), saved.getWidth());
    }

    @Test
    public void aDragPansTheCropAlongTheLayoutsAxisAndStopsAtThePhotosEdges() {
        ShatterView view = new ShatterView(RuntimeEnvironment.getApplication(), photo(), 100, 100);
        view.setCurrentMode(1);
        // Side by side: a 20x40 crop centred in the 80x40 photo, panned sideways only.
        assertEquals(30f, view.slices[1].sourceRect.left, 0f);
        // A drag moves the crop as many photo pixels as view pixels, 30 - 10 = 20; the vertical
        // move is ignored.
        drag(view, 80, 80, 70, 20);
        assertEquals(20f, view.slices[1].sourceRect.left, 0f);
        assertEquals(0f, view.slices[1].sourceRect.top, 0f);
        // A touch in the left half pans the other way; the crop stops at the photo's edges.
        drag(view, 10, 80, 0, 80);
        assertEquals(30f, view.slices[1].sourceRect.left, 0f);
        drag(view, 80, 80, 0, 80);
        assertEquals(0f, view.slices[1].sourceRect.left, 0f);
        drag(view, 10, 80, 0, 80);
        // 10 + 510 passes the edge, so the crop stops at left 60, right 80.
        drag(view, 10, 10, -500, 80);
        assertEquals(80f, view.slices[1].sourceRect.right, 0f);
    }

    @Test
    public void theStackedAndGridLayoutsMirrorTheCropIntoEveryHalfAndQuarter() {
        // A 40x80 portrait photo, red only in its top-left 20x40 corner.
        Bitmap photo = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 40; y++) photo.setPixel(x, y, Color.RED);
        ShatterView view = new ShatterView(RuntimeEnvironment.getApplication(), photo, 100, 100);
        // Stacked (layout 3): the top half is flipped into the bottom half.
        view.setCurrentMode(3);
        // Halves are 100x50, so the crop is 40x20 from row 30: (25, 12) maps to photo (10, 34.8),
        // red, and (75, 12) to column 30, blue.
        Bitmap shown = render(view);
        assertEquals(Color.RED, shown.getPixel(25, 12));
        assertEquals(Color.RED, shown.getPixel(25, 87));
        assertEquals(Color.BLUE, shown.getPixel(75, 12));
        assertEquals(Color.BLUE, shown.getPixel(75, 87));
        // Grid (layout 5): the top-left quarter is flipped into the other three, red in every outer corner.
        view.setCurrentMode(5);
        // Quarters are 50x50, so the crop is 40x40 from row 20: (12, 12) maps to (9.6, 29.6), red,
        // and (37, 37) to (29.6, 49.6), blue.
        shown = render(view);
        for (int[] p : new int[][]{{12, 12}, {87, 12}, {12, 87}, {87, 87}}) {
            assertEquals(Color.RED, shown.getPixel(p[0], p[1]));
        }
        assertEquals(Color.BLUE, shown.getPixel(37, 37));
        assertEquals(Color.BLUE, shown.getPixel(62, 62));
    }
}
