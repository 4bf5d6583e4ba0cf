/*
 * Tap handler that records a selection index in the start screen's config and then opens the media
 * screen under the label "Neon".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class NeonClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public NeonClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Written before launching, replacing the index left by any earlier tap.
        activity.config.mainIndex = 6;
        ActivityLauncher.launch("Neon", activity, MediaActivity.class);
    }
}
