/*
 * Tap handler that stores index 21 in the start screen's config and then asks ActivityLauncher to
 * open the media screen labelled "Creative".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class CreativeClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public CreativeClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Written ahead of the launch so the config holds this value when the launcher runs.
        activity.config.mainIndex = 21;
        ActivityLauncher.launch("Creative", activity, MediaActivity.class);
    }
}
