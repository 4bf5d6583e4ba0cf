/*
 * Handles the dismissal of a rewarded ad on the art screen. It unlocks the style the user picked
 * before the ad, then redraws the style list so that row's lock icon is hidden.
 */
package app.photo;

import app.ads.AdManager2;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.art.ArtActivity;

public final class AdCallback implements AdManager2.AdListener {
    public final ArtActivity activity;

    public AdCallback(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        ArtActivity activity = this.activity;
        // With a null adapter nothing is stored, so the style stays locked.
        if (activity.adapter != null) {
            // retryCount holds the zero-based position saved by ImageSelector.selectPage, and the
            // key uses it plus one to match that method's lookup.
            EditorState state = activity.config;
            // Replaces the locked value (19) of the style waiting behind the ad
            BaseApplication.setLock(state.buildFileName(state.picasDirName, "", activity.retryCount + 1), 20);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
