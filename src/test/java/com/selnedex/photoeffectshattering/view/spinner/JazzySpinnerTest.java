package com.selnedex.photoeffectshattering.view.spinner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JazzySpinnerTest {

    @Test
    public void pickShowsTheItemAndClosingWithoutAPickIsReported() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        JazzySpinner spinner = new JazzySpinner(activity, null);
        ((FrameLayout) activity.findViewById(android.R.id.content)).addView(spinner);
        spinner.setItems(Arrays.asList("Camera", "Downloads", "Screenshots"));
        assertEquals("Camera", spinner.getText().toString());
        int[] closed = {0};
        spinner.closedListener = s -> closed[0]++;

        spinner.performClick();
        spinner.listView.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, spinner.selectedIndex);
        assertEquals(2, spinner.adapter.selectedPosition);
        assertEquals("Screenshots", spinner.getText().toString());
        assertEquals(0, closed[0]);

        spinner.performClick();
        spinner.popupWindow.dismiss();
        assertEquals(1, closed[0]);
        assertEquals(2, spinner.selectedIndex);
    }
}
