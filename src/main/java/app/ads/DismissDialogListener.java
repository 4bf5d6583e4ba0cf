/*
 * Dialog button handler with an empty body; one shared static instance can serve any dialog that
 * needs a button without extra behaviour.
 */
package app.ads;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    public DismissDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No operation
    }
}
