/*
 * After an ad is dismissed, it stores 20 for the selected effect under a key built from the blend
 * directory, the selected category's name and the one-based tab index. It then rebinds the
 * selected item's list, where any value other than 19 hides the lock icon.
 */
package app.blend;

import app.ads.AdManager2;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.blend.BlendActivity;

public final class FilterApplyListener implements AdManager2.AdListener {
    public final BlendActivity activity;
    public FilterApplyListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override    public final void onAdDismissed() {
        BlendActivity activity = this.activity;
        // Nothing happens when no item is selected.
        if (activity.selectedItem != null) {
            EditorState state = activity.config;
            // 20 replaces the locked value 19 for the selected item
            BaseApplication.setLock(state.buildFileName(state.blendDirName, state.effectsSticker.get(state.selectedIndex).name, activity.config.tabIndex + 1), 20);
            activity.selectedItem.adapter.notifyDataSetChanged();
        }
    }
}
