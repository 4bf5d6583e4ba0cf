/*
 * Tap handler that writes index 10 into the start screen's config, then opens the media screen
 * through ActivityLauncher with the label "3D".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class ThreeDClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public ThreeDClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Set before the launch call so the config already holds this value.
        activity.config.mainIndex = 10;
        ActivityLauncher.launch("3D", activity, MediaActivity.class);
    }
}
