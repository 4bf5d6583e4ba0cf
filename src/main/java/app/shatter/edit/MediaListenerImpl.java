/*
 * Implements the empty MediaFragmentListener only to carry a ChangeActivity; ItemClickListener
 * casts a fragment's listener to this type to reach the activity.
 */
package app.shatter.edit;

import j.p.change.ChangeActivity;

public final class MediaListenerImpl implements MediaFragment.MediaFragmentListener {
	public final ChangeActivity activity;
	public MediaListenerImpl(ChangeActivity activity) {
		this.activity = activity;
	}
}
