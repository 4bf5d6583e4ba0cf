package app.filter.picker;

import j.p.neon.NeonActivity;

/**
 * Routes list actions to the hosting NeonActivity: 6 loads layers, 7 applies an effect, 19 shows
 * shareHelper. Any other code is ignored.
 */
public final class ActionDispatcher implements EffectListFragment.EffectListCallback {
    public final FilterFragment admobLib;

    public final void handleAction(EffectListFragment flutterFetcher, int i, String str) {
        if (i != 19) {
            if (i == 6) {
                ((NeonActivity) this.admobLib.listener).loadEffectLayers(str);
            } else if (i == 7) {
                ((NeonActivity) this.admobLib.listener).applyEffect(str);
            }
        } else {
            FilterFragment filterFragment = this.admobLib;
            // Stored so ResumeRefreshListener can find this list later and refresh its lock state.
            filterFragment.media = flutterFetcher;
            NeonActivity neonActivity = (NeonActivity) filterFragment.listener;
            neonActivity.fragment = filterFragment;
            neonActivity.shareHelper.showPremiumDialog();
        }
    }

    public ActionDispatcher(FilterFragment filterFragment) {
        this.admobLib = filterFragment;
    }
}
