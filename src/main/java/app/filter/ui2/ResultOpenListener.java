/*
 * After a save, dismisses the loader and, when a path came back, opens ResultActivity with it in
 * the "path" extra; a null path opens nothing.
 */
package app.filter.ui2;

import android.content.Intent;

import app.ads.loader.ImageSaver;
import j.p.square.SquareActivity;

import com.selnedex.photoeffectshattering.ResultActivity;

public final class ResultOpenListener implements ImageSaver.SaveCallback {

    public final SquareActivity activity;

    public ResultOpenListener(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(String filePath) {
        SquareActivity activity = this.activity;
        activity.loader.dismiss();
        if (filePath == null) return;

        Intent intent2 = new Intent(activity, ResultActivity.class);
        intent2.putExtra("path", filePath);
        activity.startActivity(intent2);

    }
}
