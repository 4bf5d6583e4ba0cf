package app.blend;

import shared.core.ads.AdManager2;
import shared.core.state.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.blend.BlendActivity;

/**
 * Runs after an ad completes and unlocks the item currently selected in the media fragment.
 */
public final class FilterApplyListener implements AdManager2.AdListener {
    public final BlendActivity activity;
    public FilterApplyListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override    public final void onComplete() {
        BlendActivity activity = this.activity;
        // Without an open media fragment there is no selected item to unlock.
        if (activity.mediaFragment != null) {
            EditorState state = activity.state;
            // 20 replaces the locked value 19 for the selected item
            BaseApplication.setValue(state.buildKey(state.folderName, state.categories.get(state.selectedCategory).name, activity.state.selectedItem + 1), 20);
            // Rebind the thumbnails so the lock icon is hidden for the unlocked item.
            activity.mediaFragment.adapter.notifyDataSetChanged();
        }
    }
}
