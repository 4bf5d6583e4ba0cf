/*
 * Tap handler that stores index 0 in the start screen's config and opens the home screen, not the
 * media screen, under the label "Unique".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;

import j.p.home.HomeActivity;

import app.util.ActivityLauncher;

public final class UniqueClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public UniqueClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Written before launching, resetting any index left by an earlier tap.
        activity.config.mainIndex = 0;
        ActivityLauncher.launch("Unique", activity, HomeActivity.class);
    }
}
