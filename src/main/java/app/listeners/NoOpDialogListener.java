/*
 * A single shared, stateless dialog handler whose click makes no call on the dialog or on any
 * activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.StartActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    /**
     * One instance serves every dialog because the listener holds no fields.
     */
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultValue3 = StartActivity.DEFAULT_VALUE3;
    }
}
