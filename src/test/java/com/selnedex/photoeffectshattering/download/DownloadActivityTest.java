/*
 * Checks the saved-pictures gallery. Files in the app's save folder are listed newest first by
 * modification time. One item action opens a picture in ResultActivity, and another deletes a
 * picture after a confirmation dialog. A second test expects an empty grid when no pictures are
 * found.
 */
package com.selnedex.photoeffectshattering.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import app.gallery.ItemActionHandler;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.media.MediaActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private DownloadActivity open() {
        return Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }

    @Test
    public void listsSavedPicturesNewestFirstOpensAndDeletes() throws Exception {
        File dir = new File(EditorState.getInstance().getSavePath(true));
        File old = MediaActivityTest.writePicture(dir, "1.png");
        File recent = MediaActivityTest.writePicture(dir, "2.png");
        // Explicit times make the order independent of write timing, so 2.png must come first.
        old.setLastModified(1_000_000L);
        recent.setLastModified(2_000_000L);

        DownloadActivity activity = open();
        assertEquals(2, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(recent.getAbsolutePath(), activity.mediaFiles.get(0).label);

        ItemActionHandler handler = new ItemActionHandler(activity);
        // Action 23 on position 0 opens that picture in ResultActivity, passing its path.
        handler.handleItemAction(23, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(recent.getAbsolutePath(), open.getStringExtra("path"));

        // Action 13 on position 1 asks before deleting the older picture.
        handler.handleItemAction(13, 1);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete runs on the confirmation click; idling lets the list refresh before the count
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(old.exists());
        assertEquals(1, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emptyFolderShowsEmptyGrid() {
        DownloadActivity activity = open();
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
    }
}
