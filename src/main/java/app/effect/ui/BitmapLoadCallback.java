/*
 * Finishes a download started by ProcessCallback: on success it hides the activity's loader,
 * decodes the saved file and shows it as the overlay; a failed report changes nothing.
 */
package app.effect.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ads.loader.FileDownloader;
import j.p.creative.CreativeActivity;

import java.util.Objects;

    public final  class BitmapLoadCallback implements FileDownloader.ProgressListener {

        public final CreativeActivity activity;

        public BitmapLoadCallback(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProgress(boolean success, int progress, String savedPath) {
            CreativeActivity act = activity;
            Objects.requireNonNull(act);
            if (success) {
                act.loader.dismiss();
                Bitmap bitmap = BitmapFactory.decodeFile(savedPath);
                // The cache slot comes from selectedIndex when the download ends; if decodeFile
                // cannot read the file it returns null, and that null is what gets cached and
                // shown.
                act.thumbnails[act.selectedIndex] = bitmap;
                act.setOverlayBitmap(bitmap);
            }
        }
    }
