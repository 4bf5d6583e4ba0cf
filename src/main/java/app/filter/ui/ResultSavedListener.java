package app.filter.ui;

import android.content.Intent;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for result saved.
 * Notifies the helper, creates intent to result activity, and starts it.
 */
public final class ResultSavedListener implements ImageSaver.SaveCallback {
    public final FilterActivity activity;

    public ResultSavedListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(String path) {
        FilterActivity act = activity;

        // The banner helper is told the save finished before ResultActivity opens.
        act.bannerHelper.dismissSafely();
        if (path == null) return;

        // Create intent to result activity
        Intent intent = new Intent(act, ResultActivity.class);
        // ResultActivity must read the saved file path under this same "path" key.
        intent.putExtra("path", path);

        // Start result activity
        act.startActivity(intent);
    }
}
