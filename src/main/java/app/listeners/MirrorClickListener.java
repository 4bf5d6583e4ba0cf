/*
 * Tap handler that writes index 12 into the start screen's shared config, then opens the media
 * screen through ActivityLauncher with the label "Mirror".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class MirrorClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public MirrorClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Must come before the launch call so the config already carries this value.
        activity.config.mainIndex = 12;
        ActivityLauncher.launch("Mirror", activity, MediaActivity.class);
    }
}
