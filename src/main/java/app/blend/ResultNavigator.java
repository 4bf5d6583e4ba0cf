/*
 * Handles ImageSaver's outcome. The loader dialog is always dismissed first, and ResultActivity is
 * started with the path under the "path" extra only when a path came back.
 */
package app.blend;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;

import j.p.blend.BlendActivity;

public final class ResultNavigator implements ImageSaver.SaveCallback {
    public final BlendActivity activity;
    public ResultNavigator(BlendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(String str) {
        BlendActivity activity = this.activity;
        activity.loaderDialog.dismissSafely();
        if (str == null) return;
        Intent intent = new Intent(activity, ResultActivity.class);
        intent.putExtra("path", str);
        activity.startActivity(intent);
    }
}
