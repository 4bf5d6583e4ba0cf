/*
 * Forwards a tap on a thumbnail row to the adapter's ItemSelectListener, passing the position the
 * row was bound with.
 */
package app.filter.ui;

import android.view.View;

public final class ThumbnailClick implements View.OnClickListener {
    public final ThumbnailAdapter.ThumbnailHolder holder;
    public final int position;

    public ThumbnailClick(ThumbnailAdapter.ThumbnailHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.getAdapter().listener.onItemSelected(position);
    }
}
