/*
 * Click handler for the change text of ChangeDialog. It reads the dialog's listener at click time,
 * reports false and leaves the dialog open.
 */
package app.dialog;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {

    public final ChangeDialog dialog;

    /**
     * Reports a declined choice to the dialog's listener.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.listener.onDialogResult(false);
    }

    public NegativeClickListener(ChangeDialog dialog) {
        this.dialog = dialog;
    }
}
