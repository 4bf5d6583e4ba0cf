/*
 * Passes the seek bar's progress into the host FilterActivity's overlayAlpha and re-runs
 * applyOverlay on every change, programmatic ones included. The fragment's host must therefore be
 * a FilterActivity, or the cast throws ClassCastException.
 */
package app.filter.ui;

import android.widget.SeekBar;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for light/contrast seek bar.
 * Adjusts the overlay alpha and reapplies the overlay effect.
 */
public class ContrastSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterOptionsFragment fragment;

    public ContrastSeekListener(FilterOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        FilterActivity act = (FilterActivity) fragment.host;
        act.overlayAlpha = progress;
        act.applyOverlay();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
