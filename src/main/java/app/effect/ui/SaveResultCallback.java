/*
 * Finishes an ArchiveDownloader run for the creative screen: success closes the loader and calls
 * prepareEffects, while failure posts HideProgressRunnable so the loader's progress is updated on
 * the UI thread.
 */
package app.effect.ui;

import app.ads.loader.ArchiveDownloader;
import j.p.creative.CreativeActivity;

    public final class SaveResultCallback implements ArchiveDownloader.ArchiveProgressListener {

        public final CreativeActivity activity;

        public SaveResultCallback(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onProgress(boolean success, int position) {
            CreativeActivity act = activity;

            if (success) {
                act.loader.dismiss();
                act.prepareEffects();
            } else {
                act.runOnUiThread(new HideProgressRunnable(act, position));
            }
        }
    }
