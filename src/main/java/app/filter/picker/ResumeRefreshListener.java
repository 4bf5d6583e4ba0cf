/*
 * After an ad is dismissed, stores 20 through setLock for the key of the locked item last tapped
 * and redraws that item's list, so each thumbnail's lock icon is re-read from getLock. Nothing
 * happens if no list has been recorded.
 */
package app.filter.picker;

import app.ads.AdManager2;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.neon.NeonActivity;

public final class ResumeRefreshListener implements AdManager2.AdListener {
    public final NeonActivity activity;

    @Override
    public final void onAdDismissed() {
        FilterFragment filterFragment = this.activity.fragment;
        if (filterFragment != null && filterFragment.media != null) {
            EffectListFragment effectListFragment = filterFragment.media;
            BaseApplication.setLock(effectListFragment.selectedName, 20);
            FilterThumbAdapter adapter = effectListFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public ResumeRefreshListener(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }
}
