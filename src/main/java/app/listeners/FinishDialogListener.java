/*
 * Dialog button handler that finishes the start activity; it ignores the which argument, so every
 * button it is attached to closes the screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.StartActivity;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public FinishDialogListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
