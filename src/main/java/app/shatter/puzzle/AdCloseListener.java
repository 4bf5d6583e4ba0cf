package app.shatter.puzzle;

import app.ads.AdManager2;

import j.p.collage.CollageActivity;

/**
 * The collage's rewarded-ad callback. The collage's layouts, ratios and colours are all free, so
 * a finished ad has nothing to unlock.
 */
public final class AdCloseListener implements AdManager2.AdListener {
    public final CollageActivity activity;

    public AdCloseListener(CollageActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty: after the ad closes, the collage stays as it was.
     */
    @Override
    public void onAdDismissed() {
    }
}
