/*
 * Tap handler that records a selection index in the start screen's shared config, then opens the
 * media screen under the label "Colorscope".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class ColorscopeClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public ColorscopeClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Overwrites whatever index an earlier tap left, and does so before the launch call.
        activity.config.mainIndex = 22;
        ActivityLauncher.launch("Colorscope", activity, MediaActivity.class);
    }
}
