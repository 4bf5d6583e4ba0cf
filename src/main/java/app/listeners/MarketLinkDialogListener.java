/*
 * Dialog button handler that opens this app's store listing: the market-scheme URI first, then the
 * web page if no activity handles it. It ignores which, so every button it is attached to does the
 * same thing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selnedex.photoeffectshattering.StartActivity;

import app.util.ActivityLauncher;

public final class MarketLinkDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public MarketLinkDialogListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            // Reached only through ActivityNotFoundException from the first launch; if this second
            // launch also fails, the exception is not caught here.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ActivityLauncher.newBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
    }
}
