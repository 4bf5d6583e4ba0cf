package app.shatter.edit;

import app.ads.AdManager2;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import j.p.change.ChangeActivity;

public final class AdDismissListener implements AdManager2.AdListener {
	public final ChangeActivity activity;

	@Override
	public final void onAdDismissed() {
		// Without a visible fragment there is no list to unlock or refresh.
		if (activity.currentFragment != null) {
			// unlock this content
			EditorState editorState = activity.config;
			// Key uses tabIndex + 1, matching the adapter's index + 1; storing 20 makes the
			// adapter's == 19 check fail and hides the lock.
			BaseApplication.setLock(editorState.buildFileName(editorState.changeDirName, editorState.effectsBackground.get(editorState.selectedIndex).name, activity.config.tabIndex + 1), 20);
			activity.currentFragment.adapter.notifyDataSetChanged();
		}
	}

	public AdDismissListener(ChangeActivity activity) {
		this.activity = activity;
	}
}
