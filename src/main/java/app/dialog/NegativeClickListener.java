package app.dialog;

import android.view.View;

import app.ui.DialogResultHandler;

public final class NegativeClickListener implements View.OnClickListener {

    public final ChangeDialog dialog;

    /**
     * Reports a declined choice. The dialog's listener must implement DialogResultHandler, or this
     * cast throws.
     */
    @Override
    public final void onClick(View view) {
        ((DialogResultHandler) this.dialog.listener).onDialogResult(false);
    }

    public NegativeClickListener(ChangeDialog dialog) {
        this.dialog = dialog;
    }
}
