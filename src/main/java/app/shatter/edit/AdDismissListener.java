package app.shatter.edit;

import photo.effect.core.ads.AdManager2;
import photo.effect.core.state.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.change.ChangeActivity;

public final class AdDismissListener implements AdManager2.AdListener {
	public final ChangeActivity activity;

	@Override
	public final void onAdClosed() {
		// Without a visible fragment there is no list to unlock or refresh.
		if (activity.currentFragment != null) {
			// unlock this content
			EditorState editorState = activity.config;
			// Key uses itemIndex + 1, matching the adapter's index + 1; storing 20 makes the
			// adapter's == 19 check fail and hides the lock.
			BaseApplication.setLock(editorState.getLockKey(editorState.effectType, editorState.categories.get(editorState.categoryIndex).name, activity.config.itemIndex + 1), 20);
			activity.currentFragment.adapter.notifyDataSetChanged();
		}
	}

	public AdDismissListener(ChangeActivity activity) {
		this.activity = activity;
	}
}
