/*
 * Completes a save started by SaveAndOpenListener. It always closes the loader first, and only a
 * non-null path opens ResultActivity, passing that path as the "path" extra.
 */
package app.filter.picker;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.neon.NeonActivity;

public final class ResultLauncher implements ImageSaver.SaveCallback {
    public final NeonActivity activity;

    @Override
    public final void onSaved(String str) {
        this.activity.loader.dismissSafely();
        if (str == null) return;
        Intent intent = new Intent(this.activity, ResultActivity.class);
        intent.putExtra("path", str);
        this.activity.startActivity(intent);
    }

    public ResultLauncher(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }
}
