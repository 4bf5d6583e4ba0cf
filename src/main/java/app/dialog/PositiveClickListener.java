package app.dialog;

import android.view.View;

import app.ui.DialogResultHandler;

public final class PositiveClickListener implements View.OnClickListener {

    public final ChangeDialog dialog;

    /**
     * Reports an accepted choice. The dialog's listener must implement DialogResultHandler, or
     * this cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((DialogResultHandler) this.dialog.listener).onDialogResult(true);
    }

    public PositiveClickListener(ChangeDialog dialog) {
        this.dialog = dialog;
    }
}
