/*
 * Handles the choice made in a ChangeDialog on the erase screen. It first closes the activity's
 * dialog, then either saves the masked export through BitmapSaver or stores the export in the
 * shared config and opens ChangeActivity.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;

import app.ads.loader.BitmapSaver;
import app.dialog.ChangeDialog;

import com.selnedex.photoeffectshattering.remove.RemoveActivity;

import j.p.change.ChangeActivity;

public final class DialogResultHandler implements ChangeDialog.ChangeListener
{
    public final RemoveActivity activity;

    public final void onDialogResult(boolean z)
    {
        RemoveActivity activity = this.activity;
        Dialog dialog = activity.dialog;
        if (dialog.isShowing())
        {
            // Errors from dismissing are only printed, so the chosen action still runs.
            try
            {
                dialog.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // When true, the handler shows the presenter and saves a fresh export to the config's save
        // path, and SaveListener receives the result.
        if (z)
        {
            activity.presenter.show();
            String savePath = activity.config.getSavePath(false);
            new BitmapSaver(activity, activity.editorView.exportBitmap(), savePath, new SaveListener(activity));
            return;
        }
        // Both branches export from editorView, so editorView must already exist.
        activity.config.frameBitmap = activity.editorView.exportBitmap();
        activity.startActivity(new Intent(activity, ChangeActivity.class));
    }

    public DialogResultHandler(RemoveActivity activity)
    {
        this.activity = activity;
    }
}
