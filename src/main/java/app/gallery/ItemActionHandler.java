/*
 * Receives actions from the media grid and routes them for the DownloadActivity it holds. It
 * stores the position as the activity's selected index, then either opens the item in
 * ResultActivity or builds a delete confirmation. That confirmation's Yes button is
 * ConfirmDeleteListener and its No button does nothing.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.download.DownloadActivity;

public final class ItemActionHandler {

    public final DownloadActivity activity;

    // Action 23 opens the item, any other action asks to delete it
    public final void handleItemAction(int i, int i2) {
        DownloadActivity downloadActivity = this.activity;
        // Set before branching; removeSelectedFile(), which is reached later from the
        // confirmation, takes no position argument.
        downloadActivity.selectedIndex = i2;
        if (i == 23) {
            Intent intent = new Intent(downloadActivity, ResultActivity.class);
            intent.putExtra("path", downloadActivity.mediaFiles.get(i2).label);
            intent.putExtra("type", false);
            downloadActivity.startActivity(intent);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(downloadActivity);
        builder.setCancelable(true);
        builder.setTitle(downloadActivity.getResourceString(R.string.delete));
        builder.setMessage(downloadActivity.getResourceString(R.string.are_you_delete));
        builder.setPositiveButton(downloadActivity.getResourceString(R.string.yes), new ConfirmDeleteListener(downloadActivity, i2));
        builder.setNegativeButton(downloadActivity.getResourceString(R.string.no), EmptyClickListener.instance);
        AlertDialog create = builder.create();
        // The dialog is shown first because its views are only built by show(). Any view that is
        // not found throws inside the try and is merely logged, leaving the default fonts.
        create.show();
        try {
            ((TextView) create.findViewById(downloadActivity.getResources().getIdentifier("alertTitle", "id", "android"))).setTypeface(downloadActivity.config.typeface);
            ((TextView) create.findViewById(16908299)).setTypeface(downloadActivity.config.typeface);
            create.getButton(-2).setTypeface(downloadActivity.config.typeface);
            create.getButton(-1).setTypeface(downloadActivity.config.typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ItemActionHandler(DownloadActivity activity) {
        this.activity = activity;
    }
}
