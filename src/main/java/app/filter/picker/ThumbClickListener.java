/*
 * Forwards a click on a thumbnail cell to its adapter's callback, with the position captured when
 * the holder was bound.
 */
package app.filter.picker;

import android.view.View;

public final class ThumbClickListener implements View.OnClickListener {
    public final FilterThumbAdapter.ThumbHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.callback.onPositionSelected(this.position);
    }

    public ThumbClickListener(FilterThumbAdapter.ThumbHolder thumbHolder, int i) {
        this.holder = thumbHolder;
        this.position = i;
    }
}
