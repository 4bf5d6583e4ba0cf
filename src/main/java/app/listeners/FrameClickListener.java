/*
 * Tap handler that records index 17 in the start screen's config and opens the frame screen rather
 * than the media screen, labelled "Frame".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;

import j.p.frame.FrameActivity;

import app.util.ActivityLauncher;

public final class FrameClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public FrameClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Assigned before launching so the value is already in the config.
        activity.config.mainIndex = 17;
        ActivityLauncher.launch("Frame", activity, FrameActivity.class);
    }
}
