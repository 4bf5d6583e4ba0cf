/*
 * Tap handler that shares a text invitation to the app. It joins a localized message and the app's
 * store link, offers the text through a system chooser, and shows a short toast if the launch
 * fails.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.StartActivity;

public final class ShareAppListener implements View.OnClickListener {
    public final StartActivity activity;

    public ShareAppListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // The body is the share_text resource, a newline, then the web store address with the
        // package id appended.
        String shareBody = activity.getResourceString(R.string.share_text) + "\n" + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("text/plain");
        share.putExtra("android.intent.extra.TEXT", shareBody);
        try {
            // The chooser title comes from the share_by resource.
            activity.startActivity(Intent.createChooser(share, activity.getResourceString(R.string.share_by)));
        } catch (android.content.ActivityNotFoundException e) {
            // Reached only on ActivityNotFoundException; it uses the application context and shows
            // the no_application string.
            Toast.makeText(activity.getApplicationContext(), activity.getResourceString(R.string.no_application), 0).show();
        }
    }
}
