/*
 * Clicks StartActivity's buttons and reads the intent each one starts from the activity's shadow.
 * Effect buttons that go through the media picker must also leave their own code in the shared
 * config's mainIndex. Frame and New open their screens by class name. The bottom bar opens the
 * saved gallery, a share chooser and the store page, and back shows an exit dialog.
 */
package com.selnedex.photoeffectshattering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * A fresh activity for each test, since JUnit builds a new test instance for every test
     * method.
     */
    private final StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

    private Intent click(View button) {
        button.performClick();
        // Returns the intent the click started, or null if it started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void effectButtonsOpenTheirScreens() {
        String media = "com.selnedex.photoeffectshattering.media.MediaActivity";
        TextView[] toMedia = {activity.binding.neonText, activity.binding.tdText, activity.binding.dripText,
                activity.binding.mirrorText, activity.binding.collageText, activity.binding.artText,
                activity.binding.creativeText, activity.binding.squareText, activity.binding.blendText,
                activity.binding.backText};
        // Paired with toMedia by position; each click must leave its own code in mainIndex,
        // overwriting the previous one.
        int[] codes = {6, 10, 11, 12, 14, 16, 21, 22, 24, 27};
        for (int i = 0; i < toMedia.length; i++) {
            assertEquals(media, click(toMedia[i]).getComponent().getClassName());
            assertEquals(codes[i], activity.config.mainIndex);
        }
        // Frame and New open their editors directly rather than through the media picker.
        assertEquals("j.p.frame.FrameActivity", click(activity.binding.frameText).getComponent().getClassName());
        assertEquals("j.p.home.HomeActivity", click(activity.binding.newText).getComponent().getClassName());
    }

    @Test
    public void bottomBarOpensGalleryShareAndStore() {
        assertEquals("com.selnedex.photoeffectshattering.download.DownloadActivity",
                click(activity.binding.savedLinear).getComponent().getClassName());
        Intent chooser = click(activity.binding.shareLinear);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent is wrapped in the chooser under EXTRA_INTENT; its text starts with
        // share_text and may carry more after it.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_text)));
        assertEquals("market://details?id=" + activity.getPackageName(), click(activity.binding.rateLinear).getDataString());
    }

    @Test
    public void backAsksAndExitCloses() {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Exit is the dialog's neutral button; idling lets the finish take effect before the
        // check.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
