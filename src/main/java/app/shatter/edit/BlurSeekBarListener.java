/*
 * Passes seek bar moves to the activity's blendView as a blur level, but only when the user made
 * them; progress set from code is ignored by the fromUser check.
 */
package app.shatter.edit;

import android.widget.SeekBar;

import j.p.change.ChangeActivity;

public class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	public final ChangeActivity activity;

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
		if (z) {
			activity.blendView.setBlurLevel(i);
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	public BlurSeekBarListener(ChangeActivity activity) {
		this.activity = activity;
	}
}
