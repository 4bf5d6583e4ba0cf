/*
 * Tap handler that writes a selection index into the start screen's config, then opens the media
 * screen through ActivityLauncher with the label "Blend".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class BlendClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public BlendClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Assigned before the launch so the config already holds 24 when the launcher is called.
        activity.config.mainIndex = 24;
        ActivityLauncher.launch("Blend", activity, MediaActivity.class);
    }
}
