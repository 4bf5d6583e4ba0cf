/*
 * Tap handler on the result screen that shares the saved image. It builds a send intent carrying
 * the image file, the app name as subject and a store link as text, then starts it directly
 * without a chooser.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.ResultActivity;

public final class ResultShareClickListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultShareClickListener(ResultActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Builds a file URI straight from imagePath; nothing here checks that the file exists
        // first.
        Uri uri = Uri.fromFile(new java.io.File(activity.imagePath));
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("image/text");
        share.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
        share.putExtra("android.intent.extra.STREAM", uri);
        // The link ends with the running app's package id, so the shared text always points at
        // this app's own listing.
        share.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(share);
    }
}
