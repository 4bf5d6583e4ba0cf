/*
 * Click handler that shows a non-cancelable dialog offering to watch a video to remove the
 * watermark. It uses the activity held by AdManager2 for context and strings. Watch hands off to
 * RetryDialogListener with the same manager, and No does nothing. After showing, it restyles the
 * title, message and both buttons with the manager's typeface.
 */
package app.filter.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import app.ads.AdManager2;
import app.listeners.NoOpDialogListener;
import app.ads.RetryDialogListener;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for watermark dialog.
 * Shows a dialog to remove watermark via ad.
 */
public final class WatermarkDialogListener implements View.OnClickListener {
    public final FilterActivity activity;

    public WatermarkDialogListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Show remove watermark dialog
        AdManager2 adManager = activity.adManager;
        AlertDialog.Builder builder = new AlertDialog.Builder(adManager.activity);
        // With cancel disabled, back presses and outside taps don't close it; the user must pick a
        // button.
        builder.setCancelable(false);
        builder.setTitle(adManager.activity.getString(R.string.remove_watermark));
        builder.setMessage(adManager.activity.getString(R.string.watch_video_watermark));
        builder.setPositiveButton(adManager.activity.getString(R.string.watch), new RetryDialogListener(adManager));
        builder.setNegativeButton(adManager.activity.getString(R.string.no), NoOpDialogListener.INSTANCE);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Restyling follows show() because the dialog's views exist only once it is shown. Any
        // missing view throws, is logged, and leaves the default fonts.
        try {
            ((TextView) dialog.findViewById(adManager.activity.getResources().getIdentifier("alertTitle", "id", "android")))
                    .setTypeface(adManager.settings.typeface);
            ((TextView) dialog.findViewById(android.R.id.message)).setTypeface(adManager.settings.typeface);
            dialog.getButton(-2).setTypeface(adManager.settings.typeface);
            dialog.getButton(-1).setTypeface(adManager.settings.typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
