/*
 * Drives LangActivity by tapping a language row and then Done, and checks the saved language, the
 * resource locale and the navigation that follows. The first test covers a fresh launch that moves
 * on to StartActivity. The second pauses an open StartActivity, changes the language, and expects
 * its label in the new language on resume.
 */
package com.selnedex.photoeffectshattering.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LangActivityTest {

    /** Taps the row showing name, then Done. */
    private static void pick(LangActivity activity, String name) {
        // Rows are matched on each entry's prefix field. findViewHolderForAdapterPosition returns
        // null for a row that is not laid out, so the row must be on screen.
        for (int i = 0; i < activity.languages.size(); i++) {
            if (activity.languages.get(i).prefix.equals(name)) {
                activity.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView
                        .findViewById(R.id.main_linear).performClick();
            }
        }
        activity.binding.doneButton.performClick();
    }

    @Test
    public void firstRunSavesLanguageAndGoesToStart() {
        LangActivity activity = Robolectric.buildActivity(LangActivity.class).setup().get();
        pick(activity, "Deutsch");
        assertEquals("de", BaseApplication.getLanguage());
        assertEquals("de", activity.getResources().getConfiguration().locale.getLanguage());
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeFromStartRelabelsItsButtons() {
        // commit writes synchronously, so StartActivity is built with English already saved.
        BaseApplication.prefsEditor.putString("lang", "en").commit();
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // Pausing StartActivity before LangActivity opens and resuming it afterwards mirrors
        // returning to it, and resume is where the relabel is expected.
        start.pause();
        LangActivity activity = Robolectric.buildActivity(LangActivity.class).setup().get();
        pick(activity, "Español");
        assertTrue(activity.isFinishing());
        start.resume();
        assertEquals("Idioma", start.get().binding.langText.getText().toString());
        // The premium flag on the config stays false through the language change.
        assertFalse(start.get().config.premium);
    }
}
