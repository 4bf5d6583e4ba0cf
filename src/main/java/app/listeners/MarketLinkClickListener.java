/*
 * Tap handler that opens this app's store listing. It tries the store app's market scheme first,
 * then falls back to the web store page when no activity can handle that scheme.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;

import app.util.ActivityLauncher;

public final class MarketLinkClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public MarketLinkClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        try {
            // The URI is built from getPackageName, so it always targets the running app's own
            // listing.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (android.content.ActivityNotFoundException e) {
            // Runs only when the first startActivity throws ActivityNotFoundException; the web
            // address is plain http, with the same package id appended.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ActivityLauncher.newBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
    }
}
