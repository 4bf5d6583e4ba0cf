/*
 * Opens ResultActivity on a picture written into the app's save folder and checks its three jobs.
 * It shows the file's location, shares the file through an ACTION_SEND intent with the file URI as
 * the stream, and sends the user to StartActivity from the home button.
 */
package com.selnedex.photoeffectshattering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.media.MediaActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Test
    public void showsSavedPictureSharesItAndClosesHome() throws Exception {
        File saved = MediaActivityTest.writePicture(new File(EditorState.getInstance().getSavePath(true)), "1700000000.png");
        Intent start = new Intent().putExtra("path", saved.getAbsolutePath());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, start).setup().get();

        String shown = activity.binding.location.getText().toString();
        // Only the last 36 characters of the path are compared, so the displayed location may
        // shorten or prefix the rest.
        assertTrue(shown, shown.endsWith(saved.getAbsolutePath().substring(saved.getAbsolutePath().length() - 36)));

        activity.binding.share.performClick();
        // Started intents queue on the shadow and each call takes the next one, so the home intent
        // below is read after this share intent.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.binding.home.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
    }
}
