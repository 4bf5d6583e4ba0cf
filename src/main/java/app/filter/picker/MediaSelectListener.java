/*
 * Handles a tap in a background list. A locked item records its key as selectedName and dispatches
 * code 19; any other item dispatches code 7 with its tag, which applies it as an effect.
 */
package app.filter.picker;

import com.selnedex.photoeffectshattering.base.BaseApplication;

public final class MediaSelectListener implements PositionSelectCallback {
    public final EffectListFragment fragment;

    @Override
    public final void onPositionSelected(int i) {
        if (BaseApplication.getLock(this.fragment.items.get(i).key) == 19) {
            EffectListFragment effectListFragment = this.fragment;
            effectListFragment.selectedName = effectListFragment.items.get(i).key;
            ((ActionDispatcher) this.fragment.listener).handleAction(this.fragment, 19, "None");
            return;
        }
        ((ActionDispatcher) this.fragment.listener).handleAction(this.fragment, 7, this.fragment.items.get(i).tag);
    }

    public MediaSelectListener(EffectListFragment effectListFragment) {
        this.fragment = effectListFragment;
    }
}
