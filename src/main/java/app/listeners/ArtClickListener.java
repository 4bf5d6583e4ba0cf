/*
 * Tap handler for the start screen: it writes one selection index into the shared config, then
 * opens the media screen under the label "Art".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class ArtClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public ArtClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Set before the launch call, so the new index is already in the config when
        // ActivityLauncher.launch runs.
        activity.config.mainIndex = 16;
        ActivityLauncher.launch("Art", activity, MediaActivity.class);
    }
}
