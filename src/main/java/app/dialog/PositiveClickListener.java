/*
 * Click handler for the save text of ChangeDialog. It reads the dialog's listener at click time,
 * reports true and leaves the dialog open.
 */
package app.dialog;

import android.view.View;

public final class PositiveClickListener implements View.OnClickListener {

    public final ChangeDialog dialog;

    /**
     * Reports an accepted choice to the dialog's listener.
     */
    @Override
    public final void onClick(View view) {
        this.dialog.listener.onDialogResult(true);
    }

    public PositiveClickListener(ChangeDialog dialog) {
        this.dialog = dialog;
    }
}
