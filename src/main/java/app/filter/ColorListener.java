/*
 * Pushes each color picked on the ColorSeekBar into the drip view's background and redraws it.
 * owner.listener must be the DripActivity.
 */
package app.filter;

import com.selnedex.photoeffectshattering.view.ColorSeekBar;

import j.p.drip.DripActivity;

public final class ColorListener
        implements ColorSeekBar.OnColorChangeListener {


    public final FilterFragment owner;

    public ColorListener(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onColorChanged(int color) {
        ImageTouchView dripView = ((DripActivity) owner.listener).dripView;
        dripView.backgroundColor = color;
        dripView.invalidate();
    }
}
