package app.filter.picker;

import j.p.neon.NeonActivity;

/**
 * Routes list actions to the hosting NeonActivity: 6 loads layers, 7 applies an effect, 19 shows
 * adManager's premium dialog. Any other code is ignored.
 */
public final class ActionDispatcher implements EffectListFragment.EffectListCallback {
    public final FilterFragment fragment;

    public final void handleAction(EffectListFragment list, int i, String str) {
        if (i != 19) {
            if (i == 6) {
                ((NeonActivity) this.fragment.listener).loadEffectLayers(str);
            } else if (i == 7) {
                ((NeonActivity) this.fragment.listener).applyEffect(str);
            }
        } else {
            FilterFragment filterFragment = this.fragment;
            // Stored so ResumeRefreshListener can find this list later and refresh its lock state.
            filterFragment.media = list;
            NeonActivity neonActivity = (NeonActivity) filterFragment.listener;
            neonActivity.fragment = filterFragment;
            neonActivity.adManager.showPremiumDialog();
        }
    }

    public ActionDispatcher(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}
