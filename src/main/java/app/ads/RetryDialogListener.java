/*
 * Dialog button handler that calls showOrStartTimer on its AdManager2 again, so the user can retry
 * showing the ad.
 */
package app.ads;

import android.content.DialogInterface;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final AdManager2 adScreen;

    public RetryDialogListener(AdManager2 adScreen) {
        this.adScreen = adScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adScreen.showOrStartTimer();
    }
}
