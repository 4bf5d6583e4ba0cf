/*
 * Tests touch handling on a 400x400 StickerView. It checks that the topmost sticker under the
 * finger is chosen and dragged through its matrix. It also checks that touching empty space clears
 * the selection, that a non-interactive view ignores touches, and that a tap on the delete icon
 * removes the current sticker.
 */
package com.selnedex.photoeffectshattering.view.stickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.ui.sticker.DrawableSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {

    /**
     * A fresh view each test, measured and laid out in setUp so stickers have a size to be placed
     * against.
     */
    private StickerView view;

    @Before
    public void setUp() {
        view = new StickerView(RuntimeEnvironment.getApplication());
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
    }

    /**
     * The 100x100 size gives the drawable an intrinsic size, and each call returns a distinct
     * sticker.
     */
    private DrawableSticker sticker() {
        GradientDrawable shape = new GradientDrawable();
        shape.setSize(100, 100);
        return new DrawableSticker(shape);
    }

    private boolean touch(int action, float x, float y) {
        // Events go straight to onTouchEvent. The result is whether the view handled the touch.
        return view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchPicksTopmostStickerUnderFingerAndDragsIt() {
        DrawableSticker below = sticker();
        DrawableSticker above = sticker();
        view.addStickerNow(below, 1);
        // Added last, so it is hit first where both overlap.
        view.addStickerNow(above, 1);
        // Centred at half the view: both cover 100..300.
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        assertSame(above, view.currentSticker);
        touch(MotionEvent.ACTION_MOVE, 250, 210);
        touch(MotionEvent.ACTION_UP, 250, 210);
        float[] values = new float[9];
        above.matrix.getValues(values);
        // Start translation (100, 100) plus the drag delta (250-200, 210-200) = (50, 10) gives
        // (150, 110).
        assertEquals(150f, values[Matrix.MTRANS_X], 0.01f);
        assertEquals(110f, values[Matrix.MTRANS_Y], 0.01f);

        // After the drag the sticker covers x 150..350 and y 110..310, so (20, 380) misses it: the
        // touch is unhandled and the selection clears.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 380));
        assertNull(view.currentSticker);

        // With interactive off, touches are not handled even over a sticker.
        view.interactive = false;
        assertFalse(touch(MotionEvent.ACTION_DOWN, 200, 200));
    }

    @Test
    public void tapOnDeleteIconRemovesCurrentSticker() {
        DrawableSticker sticker = sticker();
        view.addStickerNow(sticker, 1);
        // The delete icon sits on the top-left corner (100, 100).
        assertTrue(touch(MotionEvent.ACTION_DOWN, 102, 98));
        touch(MotionEvent.ACTION_UP, 102, 98);
        // Removal also clears currentSticker, as the next line checks.
        assertTrue(view.stickers.isEmpty());
        assertNull(view.currentSticker);
    }
}
