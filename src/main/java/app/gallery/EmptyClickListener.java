/*
 * Shared handler for the No button of the delete confirmation. Its click changes no state, and the
 * AlertDialog closes itself after the button press.
 */
package app.gallery;

import android.content.DialogInterface;

import com.selnedex.photoeffectshattering.download.DownloadActivity;

public final class EmptyClickListener implements DialogInterface.OnClickListener {

    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = DownloadActivity.defaultIndex;
    }
}
