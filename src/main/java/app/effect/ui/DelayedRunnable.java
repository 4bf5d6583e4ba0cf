/*
 * Scheduled by ProcessCallback 2.5 seconds after a failed generation; it only forwards the retry
 * to the UI thread through ProcessStartRunnable.
 */
package app.effect.ui;

import j.p.creative.CreativeActivity;

    public final  class DelayedRunnable implements Runnable {

        public final CreativeActivity activity;

        public DelayedRunnable(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            CreativeActivity act = activity;
            act.runOnUiThread(new ProcessStartRunnable(act));
        }
    }
