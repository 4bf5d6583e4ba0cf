package app.photo;

import common.effects.core.ads.AdManager2;
import common.effects.core.util.AppHelper;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import screens.editor.art.ArtActivity;

public final class AdCallback implements AdManager2.AdListener {
    public final ArtActivity activity;

    public AdCallback(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDone() {
        ArtActivity activity = this.activity;
        // Without a style adapter there is no list to refresh, so the lock value is left
        // unchanged.
        if (activity.styleAdapter != null) {
            AppHelper state = activity.helper;
            // Replaces the locked value (19) of the style waiting behind the ad
            BaseApplication.setLock(state.buildKey(state.lockKeyPrefix, "", activity.lockedPosition + 1), 20);
            activity.styleAdapter.notifyDataSetChanged();
        }
    }
}
