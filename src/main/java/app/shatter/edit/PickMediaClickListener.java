/*
 * Opens MediaActivity to pick media. It first stores 25 in config.mainIndex and then starts the
 * activity for a result with the same request code, 25.
 */
package app.shatter.edit;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.media.MediaActivity;

import j.p.change.ChangeActivity;

public final class PickMediaClickListener implements View.OnClickListener {
	public final ChangeActivity activity;

	@Override
	public final void onClick(View view) {
		activity.config.mainIndex = 25;
		Intent intent = new Intent(activity, MediaActivity.class);
		activity.startActivityForResult(intent, 25);
	}

	public PickMediaClickListener(ChangeActivity activity) {
		this.activity = activity;
	}
}
