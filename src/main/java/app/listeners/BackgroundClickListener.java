/*
 * Tap handler that stores index 27 in the start screen's config and opens the media screen
 * labelled "Background" through the shared launcher helper.
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class BackgroundClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public BackgroundClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Written first, so the launcher and the screen it opens see this value rather than the
        // one left by an earlier tap.
        activity.config.mainIndex = 27;
        ActivityLauncher.launch("Background", activity, MediaActivity.class);
    }
}
