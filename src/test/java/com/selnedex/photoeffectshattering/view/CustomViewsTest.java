/*
 * Tests two custom views. The first checks that JazzyToolbar's back image forwards clicks to its
 * listener. The second checks that ColorSeekBar maps the finger's x position to a colour and
 * reports each move.
 */
package com.selnedex.photoeffectshattering.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toolbarBackArrowCallsTheScreensListener() {
        JazzyToolbar toolbar = new JazzyToolbar(context, null);
        // A one-element array, so the lambda can count calls.
        int[] calls = {0};
        toolbar.setJazzyBarListener(() -> calls[0]++);
        toolbar.backImage.performClick();
        assertEquals(1, calls[0]);
    }

    @Test
    public void colorSeekBarReportsTheColourUnderTheFinger() {
        ColorSeekBar bar = new ColorSeekBar(context, null);
        // A width of 700 gives the strip 100 px between each of its eight colours.
        bar.layout(0, 0, 700, 40);
        List<Integer> colors = new ArrayList<>();
        bar.setOnColorChangeListener(colors::add);
        touch(bar, MotionEvent.ACTION_DOWN, 0);
        touch(bar, MotionEvent.ACTION_MOVE, 100);
        // 150 is halfway along the red-to-yellow span, so green is 255*0.5 = 127.5, reported as
        // 128.
        touch(bar, MotionEvent.ACTION_MOVE, 150);
        touch(bar, MotionEvent.ACTION_MOVE, 900);
        // Eight colours over 700 px: white at 0, red at 100, halfway to yellow at 150, black past the end.
        assertEquals(List.of(Color.WHITE, Color.RED, Color.rgb(255, 128, 0), Color.BLACK), colors);
    }

    private static void touch(ColorSeekBar bar, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y = 20 is mid-height. Events go straight to onTouchEvent, not through dispatch.
        bar.onTouchEvent(MotionEvent.obtain(now, now, action, x, 20, 0));
    }
}
