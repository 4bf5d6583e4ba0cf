/*
 * Posted to the UI thread by SaveResultCallback when an archive download fails; it passes the
 * reported number to the activity loader's updateProgress.
 */
package app.effect.ui;

import j.p.creative.CreativeActivity;

    public final class HideProgressRunnable implements Runnable {

        public final CreativeActivity activity;
        public final int position;

        public HideProgressRunnable(CreativeActivity activity, int position) {
            this.activity = activity;
            this.position = position;
        }

        @Override
        public final void run() {
            CreativeActivity act = activity;
            int pos = position;
            act.loader.updateProgress(pos);
        }
    }
