/*
 * Writes each seek bar progress value, whether it comes from the user or from code, into the host
 * FilterActivity's lightenAlpha and re-runs applyLighten. The 0–100 range is set by the fragment
 * that installs this listener. A host that is not a FilterActivity fails the cast.
 */
package app.filter.ui;

import android.widget.SeekBar;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for intensity seek bar.
 * Adjusts the lighten alpha and reapplies the effect.
 */
public class IntensitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterOptionsFragment fragment;

    public IntensitySeekListener(FilterOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FilterActivity act = (FilterActivity) fragment.host;
        act.lightenAlpha = progress;
        act.applyLighten();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
