package app.filter.picker;

import com.selnedex.photoeffectshattering.base.BaseApplication;

public final class MediaSelectListener implements PositionSelectCallback {
    public final EffectListFragment admobLib;

    @Override
    public final void onPositionSelected(int i) {
        // Items whose lock value is 19 record their key and go to action 19. Other items pass
        // their tag straight to applyEffect, with no download.
        if (BaseApplication.getLock(this.admobLib.items.get(i).key) == 19) {
            EffectListFragment effectListFragment = this.admobLib;
            effectListFragment.selectedName = effectListFragment.items.get(i).key;
            ((ActionDispatcher) this.admobLib.listener).handleAction(this.admobLib, 19, "None");
            return;
        }
        ((ActionDispatcher) this.admobLib.listener).handleAction(this.admobLib, 7, this.admobLib.items.get(i).tag);
    }

    public MediaSelectListener(EffectListFragment effectListFragment) {
        this.admobLib = effectListFragment;
    }
}
