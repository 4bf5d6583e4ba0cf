/*
 * Reacts to a tap on one thumbnail cell. It stores the cell's position as fontStyle.tabIndex on
 * the owning fragment, then asks the activity to load the current image for that fragment.
 */
package app.shatter.edit;

import android.view.View;

import j.p.change.ChangeActivity;

public final class ItemClickListener implements View.OnClickListener {
	public final MediaAdapter.MediaViewHolder holder;
	public final int position;

	@Override
	public final void onClick(View view) {
		MediaAdapter.MediaViewHolder holder2 = this.holder;
		int i = this.position;
		MediaFragment mediaFragment = holder2.adapter.fragmentRef.fragment;
		// This is set before loadCurrentImage is called, so the new index is already in place
		// during that call.
		mediaFragment.fontStyle.tabIndex = i;
		// The fragment's listener must be a MediaListenerImpl; any other implementation makes this
		// cast throw ClassCastException.
		ChangeActivity activity = ((MediaListenerImpl) mediaFragment.listener).activity;
		activity.loadCurrentImage(mediaFragment);
	}

	public ItemClickListener(MediaAdapter.MediaViewHolder holder2, int i) {
		this.holder = holder2;
		this.position = i;
	}
}
