/*
 * Tap handler that writes a selection index into the start screen's config, then opens the media
 * screen through ActivityLauncher with the label "Drip".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class DripClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public DripClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Set before the launch call, replacing any index left by an earlier tap.
        activity.config.mainIndex = 11;
        ActivityLauncher.launch("Drip", activity, MediaActivity.class);
    }
}
