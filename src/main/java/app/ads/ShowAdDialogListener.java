/*
 * Dialog button handler that, with showIntro on, asks AdManager2 to show the ad or start its wait
 * timer; with showIntro off, it grants completion directly through onAdCompleted.
 */
package app.ads;

import android.content.DialogInterface;

public final class ShowAdDialogListener implements DialogInterface.OnClickListener {
    public final AdManager2 adScreen;

    public ShowAdDialogListener(AdManager2 adScreen) {
        this.adScreen = adScreen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (adScreen.settings.showIntro) {
            adScreen.showOrStartTimer();
        } else {
            adScreen.onAdCompleted();
        }
    }
}
