/*
 * Switches the editor to a solid colour background when the colour bar changes. It drops
 * scaledBitmap, which stops blurring, sets hasColorBackground for later page switches, and puts
 * neonView in mode 2 with the picked colour before redrawing.
 */
package app.filter.picker;

import com.selnedex.photoeffectshattering.view.ColorSeekBar;

import j.p.neon.NeonActivity;

public final class ColorChangeListener implements ColorSeekBar.OnColorChangeListener {
    public final FilterFragment fragment;

    @Override
    public final void onColorChanged(int i) {
        NeonActivity neonActivity = (NeonActivity) this.fragment.listener;
        neonActivity.scaledBitmap = null;
        neonActivity.hasColorBackground = true;
        NeonView neonView = neonActivity.neonView;
        neonView.mode = 2;
        neonView.backgroundColor = i;
        neonView.invalidate();
    }

    public ColorChangeListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }
}
