/*
 * Retries image generation on the UI thread with the sourcePath that ProcessCallback stored,
 * giving the result to a new ProcessCallback, so another failure schedules another retry.
 */
package app.effect.ui;

import app.ads.loader.GenerateImageTask;
import j.p.creative.CreativeActivity;

import java.util.Objects;

    public final class ProcessStartRunnable implements Runnable {

        public final CreativeActivity activity;

        public ProcessStartRunnable(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            CreativeActivity act = activity;
            Objects.requireNonNull(act);
            new GenerateImageTask(act, act.sourcePath, new ProcessCallback(act));
        }
    }
