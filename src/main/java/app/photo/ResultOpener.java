/*
 * Finishes the save started by FilterClickListener. It hides the loading dialog and, when a path
 * comes back, opens ResultActivity with that path as the "path" extra.
 */
package app.photo;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.art.ArtActivity;

public final class ResultOpener implements ImageSaver.SaveCallback {
    public final ArtActivity activity;

    public ResultOpener(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(String str) {
        ArtActivity activity = this.activity;
        activity.cropHelper.dismissSafely();
        // A null path skips the result screen; the dialog was hidden first, so it never stays up.
        if (str == null) return;
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("path", str);
        activity.startActivity(intent);
    }
}
