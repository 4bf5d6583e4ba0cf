/*
 * Robolectric tests that run the remove screen with native graphics, feed it real touch events and
 * button clicks, and check pixels of the exported cut-out. Each test starts from open: it clears
 * the shared EditorState, sets its screen code, writes a 200 by 100 blue PNG to the cache and
 * passes that file as the "path" extra. stroke and alphaAt turn fractions of the image into view
 * coordinates with the panel's matrix and read alpha back from exportBitmap. The tests cover
 * erasing, the undo and redo history, the done dialog, a failed save and which editor each code
 * opens.
 */
package com.selnedex.photoeffectshattering.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import app.remote.EditorState;
import app.ui.ErasePanel;

import com.selnedex.photoeffectshattering.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoveActivityTest {

    /** Opens the remove screen for the screen code on a blue photo made here. */
    private RemoveActivity open(int code) throws Exception {
        // Clearing the singleton before getInstance gives each test a fresh state, so a
        // frameBitmap or code set by an earlier test does not carry over.
        EditorState.instance = null;
        EditorState.getInstance().mainIndex = code;
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveActivity.class);
        intent.putExtra("path", file.getPath());
        RemoveActivity activity = Robolectric.buildActivity(RemoveActivity.class, intent).setup().get();
        // Running the queued main-thread work lets the photo finish loading before any test reads
        // the panel.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger stroke across the image at row fy (share of its height), drawn as it goes. */
    private void stroke(ErasePanel panel, float fy) {
        // Android's matrix layout puts scale x, translate x, scale y and translate y at indexes 0,
        // 2, 4 and 5, which the coordinate sums below use.
        float[] m = new float[9];
        panel.matrix.getValues(m);
        // Erase and restore touches are lifted by statusBarOffset, so the finger sits that much lower.
        float y = m[5] + panel.imageHeight * fy * m[4] + panel.statusBarOffset;
        long t = SystemClock.uptimeMillis();
        // The gesture is one down, three moves and one up, and each event gets its own x position.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // x moves through 0.1, 0.3, 0.5, 0.7 and 0.9 of the image width. With a scale of 1 and
            // no offset on a 200-wide image, that is 20, 60, 100, 140 and 180.
            float x = m[2] + panel.imageWidth * (0.1f + 0.2f * i) * m[0];
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], x, y, 0));
            // After each event the panel is drawn into a throwaway 1 by 1 bitmap, so the stroke
            // goes through the drawing path as it would on screen.
            panel.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
    }

    private int alphaAt(ErasePanel panel, float fy) {
        // The pixel read is in the middle column at row fy of the height. For example, 0.5 on a
        // 100-high image gives row 50. Alpha 0 means erased and 255 means untouched.
        return Color.alpha(panel.exportBitmap().getPixel(panel.imageWidth / 2, (int) (panel.imageHeight * fy)));
    }

    @Test
    public void cutsThePhotoOutAndErasesWhereTheFingerGoes() throws Exception {
        RemoveActivity activity = open(27);
        ErasePanel panel = activity.editorView;
        assertFalse(activity.presenter.isShowing());
        // The cut-out starts as the whole opaque photo.
        assertEquals(Color.BLUE, panel.exportBitmap().getPixel(panel.imageWidth / 2, panel.imageHeight / 2));
        // The slider gives a brush of its value + 10: it starts where the brush is.
        assertEquals(panel.eraseOffset, activity.binding.seekBar.getProgress() + 10);

        stroke(panel, 0.5f);

        // The stroke row is cleared, and the row at a tenth of the height, away from the brush,
        // stays opaque.
        assertEquals(0, alphaAt(panel, 0.5f));
        assertEquals(255, alphaAt(panel, 0.1f));
    }

    @Test
    public void aTapErasesUnderTheFingerBeforeAFrameIsDrawn() throws Exception {
        RemoveActivity activity = open(27);
        ErasePanel panel = activity.editorView;
        float[] m = new float[9];
        panel.matrix.getValues(m);
        float x = m[2] + panel.imageWidth / 2f * m[0];
        float y = m[5] + panel.imageHeight / 2f * m[4] + panel.statusBarOffset;
        long t = SystemClock.uptimeMillis();
        // The down and up are sent with no draw call between them, so the erase cannot depend on a
        // frame being drawn.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(0, alphaAt(panel, 0.5f));
        assertEquals(255, alphaAt(panel, 0.1f));
    }

    @Test
    public void aPhotoThatCannotBeReadEndsTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoveActivity.class);
        intent.putExtra("path", "/no/such/photo.png");
        RemoveActivity activity = Robolectric.buildActivity(RemoveActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // When the file cannot be decoded, the screen finishes and leaves no loader up.
        assertTrue(activity.isFinishing());
        assertFalse(activity.presenter.isShowing());
    }

    @Test
    public void undoRedoAndRestoreFollowTheHistory() throws Exception {
        RemoveActivity activity = open(27);
        ErasePanel panel = activity.editorView;
        stroke(panel, 0.5f);
        // Undo brings back the erased row, and redo erases it again.
        activity.binding.undoButton.performClick();
        assertEquals(255, alphaAt(panel, 0.5f));
        activity.binding.redoImage.performClick();
        assertEquals(0, alphaAt(panel, 0.5f));

        // In restore mode the same stroke makes the erased pixels opaque again.
        activity.binding.restoreText.performClick();
        stroke(panel, 0.5f);
        assertEquals(255, alphaAt(panel, 0.5f));

        // A stroke after an undo drops the undone step: undo then goes back to before the stroke.
        activity.binding.undoButton.performClick();
        // The screen goes back to erase mode so the next stroke removes pixels.
        activity.binding.eraseText.performClick();
        stroke(panel, 0.2f);
        activity.binding.undoButton.performClick();
        // Trace: the undo above removes the restore, which leaves row 0.5 erased. The 0.2 stroke
        // then drops that undone step, and this undo removes only the 0.2 stroke, so row 0.5 stays
        // at 0 and row 0.2 is back to 255.
        assertEquals(0, alphaAt(panel, 0.5f));
        assertEquals(255, alphaAt(panel, 0.2f));
    }

    @Test
    public void removeBackDoneOffersSaveOrChange() throws Exception {
        RemoveActivity activity = open(27);
        stroke(activity.editorView, 0.5f);
        // For code 27, done opens the save-or-change dialog instead of moving straight to an
        // editor.
        activity.binding.doneButton.performClick();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.binding.changeText.performClick();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals("j.p.change.ChangeActivity", change.getComponent().getClassName());
        // The change path hands the cut-out over through EditorState.frameBitmap, with its erased
        // middle still transparent.
        assertEquals(0, Color.alpha(EditorState.getInstance().frameBitmap.getPixel(activity.editorView.imageWidth / 2, activity.editorView.imageHeight / 2)));

        activity.binding.doneButton.performClick();
        activity.dialog.binding.saveText.performClick();
        Intent result = null;
        // The save finishes off the main thread, so the loop sleeps and runs the main looper for
        // up to 30 seconds until an activity start appears.
        for (long end = System.currentTimeMillis() + 30000; result == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            result = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals("com.selnedex.photoeffectshattering.ResultActivity", result.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("path"));
        // The written file keeps the transparency in the middle and the blue at a tenth of the
        // height.
        assertEquals(0, Color.alpha(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 10));
    }

    @Test
    public void aSaveThatCannotBeWrittenClosesTheLoaderAndStays() throws Exception {
        RemoveActivity activity = open(27);
        // A file stands where the save folder should be, so nothing can be written into it.
        File folder = new File(activity.config.getSavePath(true));
        assertTrue(folder.delete());
        assertTrue(folder.createNewFile());
        activity.binding.doneButton.performClick();
        activity.dialog.binding.saveText.performClick();
        // The failure shows up only as a toast, so the loop waits for one.
        for (long end = System.currentTimeMillis() + 30000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.please_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.presenter.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void doneHandsTheCutOutToTheEditorOfEachCode() throws Exception {
        // Codes and editor class names are paired by index, and both 0 and 10 lead to the same
        // editor.
        int[] codes = {0, 6, 10, 11, 24};
        String[] editors = {"j.p.home.zoo.ZooActivity", "j.p.neon.NeonActivity", "j.p.home.zoo.ZooActivity",
                "j.p.drip.DripActivity", "j.p.blend.BlendActivity"};
        for (int i = 0; i < codes.length; i++) {
            RemoveActivity activity = open(codes[i]);
            activity.binding.doneButton.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(editors[i], next.getComponent().getClassName());
            // For these codes, done starts the editor at once with the same image path and a
            // frameBitmap set, and no dialog opens.
            assertEquals(activity.imagePath, next.getStringExtra("path"));
            assertNotNull(EditorState.getInstance().frameBitmap);
            assertFalse(activity.dialog.isShowing());
        }
    }
}
