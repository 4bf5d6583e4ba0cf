/*
 * Runs when the ad managed by AdManager2 is dismissed. It clears the reward flag in the activity's
 * config and hides the overlay frame, both on the FilterActivity passed in at construction.
 */
package app.filter.ui;

import android.view.View;

import app.ads.AdManager2;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for ad dismissal.
 * Disables reward mode and hides watermark.
 */
public final class AdDismissListener implements AdManager2.AdListener {
    public final FilterActivity activity;

    public AdDismissListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        FilterActivity act = activity;
        act.config.rewardEnabled = false;
        act.binding.overlayFrame.setVisibility(View.GONE);
    }
}
