/*
 * Handles the outcome of GenerateImageTask. On success it copies the generated file into a folder
 * under getDeepDir and passes the local copy to DecodeCallback. On failure it stores the returned
 * path in tempPath and retries after 2.5 seconds through DelayedStartTask and ProcessTask; each
 * further failure schedules another retry.
 */
package app.filter.ui2;

import android.os.Handler;

import app.ads.loader.FileDownloader;
import app.ads.loader.GenerateImageTask;
import j.p.square.SquareActivity;
import app.util.ActivityLauncher;

import java.io.File;

public final class SaveCallback implements GenerateImageTask.GenerateCallback {

    public final SquareActivity activity;

    public SaveCallback(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(boolean success, String filePath) {
        SquareActivity activity = this.activity;

        if (success) {
            StringBuilder builder = new StringBuilder().append(activity.editorState.getDeepDir(activity)).append(File.separator);
            String path = ActivityLauncher.joinPath(activity.editorState, filePath, builder);
            new FileDownloader(activity, filePath, path, new DecodeCallback(activity));
        } else {
            activity.tempPath = filePath;
            // The no-argument Handler binds to the calling thread's Looper, so this has to run on
            // a thread that has one.
            new Handler().postDelayed(new DelayedStartTask(activity), 2500);
        }
    }
}
