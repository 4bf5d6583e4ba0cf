/*
 * Dialog button handler whose onClick body is empty; the static instance lets callers share a
 * single object instead of creating new ones.
 */
package app.ads;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener instance = new NoOpDialogListener();

    public NoOpDialogListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No operation
    }
}
