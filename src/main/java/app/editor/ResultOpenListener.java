/*
 * Callback for ImageSaver. It closes the activity's loader, and when a saved path arrives it opens
 * ResultActivity with that path under the "path" extra.
 */
package app.editor;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.mirror.MirrorActivity;

public final class ResultOpenListener implements ImageSaver.SaveCallback {
    public final MirrorActivity activity;

    @Override
    public final void onSaved(String str) {
        MirrorActivity mirrorActivity = activity;
        // The loader is dismissed before the null check, so it also closes when saving produced no
        // path.
        mirrorActivity.loader.dismissSafely();
        // A null path means there is nothing to show, so no screen is opened.
        if (str == null) return;
        Intent intent = new Intent(mirrorActivity, ResultActivity.class);
        intent.putExtra("path", str);
        mirrorActivity.startActivity(intent);
    }

    public ResultOpenListener(MirrorActivity activity2) {
        activity = activity2;
    }
}
