/*
 * Shows ChangeDialog on a bare activity, clicks its save text and then its change text, and checks
 * that the callback receives true for save and false for change.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangeDialogTest {

    @Test
    public void saveReportsTrueAndChangeReportsFalse() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        ChangeDialog dialog = new ChangeDialog(activity, results::add);
        dialog.show();
        dialog.binding.saveText.performClick();
        dialog.binding.changeText.performClick();
        // A list rather than a single flag, so both the order and the number of calls are checked.
        assertEquals(List.of(true, false), results);
    }
}
