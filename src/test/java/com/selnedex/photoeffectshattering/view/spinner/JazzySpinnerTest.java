/*
 * Exercises the folder JazzySpinner inside a loaded MediaActivity. A pick updates the text, the
 * selected index and the adapter position, and makes the picker swap the grid adapter. Dismissing
 * the popup without a pick calls closedListener once and keeps the last selection.
 */
package com.selnedex.photoeffectshattering.view.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffectshattering.media.MediaActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JazzySpinnerTest {

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.reset();
    }

    @Test
    public void pickShowsTheItemAndTellsThePickerAndClosingWithoutAPickIsReported() {
        // Inline background work plus an idle lets the picker finish loading before the spinner's
        // items are replaced.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MediaActivity activity = Robolectric.buildActivity(MediaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's folder spinner, with the picker as its listener.
        JazzySpinner spinner = activity.binding.spinner;
        // New items show their first entry as the text.
        spinner.setItems(Arrays.asList("All", "Camera", "Screenshots"));
        assertEquals("All", spinner.getText().toString());
        int[] closed = {0};
        spinner.closedListener = s -> closed[0]++;
        // Kept so the pick can be shown to replace it.
        RecyclerView.Adapter<?> grid = activity.binding.recyclerView.getAdapter();

        // Opens the popup so the item click goes through its list.
        spinner.performClick();
        spinner.listView.performItemClick(null, 2, 2);
        assertEquals(2, spinner.selectedIndex);
        assertEquals(2, spinner.adapter.selectedPosition);
        assertEquals("Screenshots", spinner.getText().toString());
        assertNotSame(grid, activity.binding.recyclerView.getAdapter());
        // A pick is not counted as closing without one.
        assertEquals(0, closed[0]);

        spinner.performClick();
        // Closing without a pick fires the listener once and leaves index 2 selected.
        spinner.popupWindow.dismiss();
        assertEquals(1, closed[0]);
        assertEquals(2, spinner.selectedIndex);
    }
}
