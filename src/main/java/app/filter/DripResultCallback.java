/*
 * Takes ImageSaver's result and closes the progress dialog in every case. It then opens
 * ResultActivity with the path in the "path" extra, unless the path is null.
 */
package app.filter;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.drip.DripActivity;

public final class DripResultCallback
        implements ImageSaver.SaveCallback {


    public final DripActivity activity;

    public DripResultCallback(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(String path) {
        activity.menuHelper.dismissSafely();
        if (path == null) return;
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }
}
