/*
 * Maps the seek bar's progress straight onto the alpha of the effect view's basePaint and redraws
 * the view. Only user changes count, so the fragment's initial setProgress(255) leaves the view
 * alone.
 */
package app.filter.ui;

import android.widget.SeekBar;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for opacity seek bar.
 * Adjusts the opacity of the effect overlay.
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterOptionsFragment fragment;

    public OpacitySeekListener(FilterOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            BlendOverlayView bov = ((FilterActivity) fragment.host).effectView;
            // Progress runs 0 to 255, matching Paint alpha one for one.
            bov.basePaint.setAlpha(progress);
            bov.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
