/*
 * Runs when the spinner's popup closes: it calls closedListener only while notifyClosed is set,
 * which an item click clears, and it hides the popup unless keepOpen is set.
 */
package app.ui.spinner;

import android.widget.PopupWindow;

import com.selnedex.photoeffectshattering.view.spinner.JazzySpinner;

public final class SpinnerDismissListener implements PopupWindow.OnDismissListener {
    public final JazzySpinner spinner;

    public SpinnerDismissListener(JazzySpinner spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onDismiss() {
        if (spinner.notifyClosed && spinner.closedListener != null) {
            spinner.closedListener.onClosed(spinner);
        }
        if (!spinner.keepOpen) {
            spinner.setPopupVisible(false);
        }
    }
}
