/*
 * Handles a GenerateImageTask result for the creative screen. On success it builds a local path
 * under the config's deep directory and downloads the result for BitmapLoadCallback to show. On
 * failure it stores the returned string as sourcePath and retries after 2.5 seconds through
 * DelayedRunnable and ProcessStartRunnable, which report back here.
 */
package app.effect.ui;

import android.os.Handler;

import app.ads.loader.FileDownloader;
import app.ads.loader.GenerateImageTask;
import j.p.creative.CreativeActivity;
import app.util.ActivityLauncher;

import java.io.File;

    public final  class ProcessCallback implements GenerateImageTask.GenerateCallback {

        public final CreativeActivity activity;

        public ProcessCallback(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResult(boolean success, String str) {
            CreativeActivity act = activity;

            if (success) {
                StringBuilder savePath = new StringBuilder().append(act.config.getDeepDir(act));
                savePath.append(File.separator);
                String downloadPath = ActivityLauncher.buildPath(act.config, str, savePath);
                new FileDownloader(act, str, downloadPath, new BitmapLoadCallback(act));
            } else {
                act.sourcePath = str;
                // new Handler() binds to the calling thread's Looper, so this branch must run on a
                // thread that has one.
                new Handler().postDelayed(new DelayedRunnable(act), 2500);
            }
        }
    }
