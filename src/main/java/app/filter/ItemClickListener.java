/*
 * Click handler for one MediaAdapter row. It records the row as selected, rebinds every row so the
 * highlight moves, then asks the FilterFragment held by the adapter's MediaOwner to load that
 * position.
 */
package app.filter;

import android.view.View;

public final class ItemClickListener
        implements View.OnClickListener {


    public final MediaAdapter.MediaViewHolder holder;
    /**
     * Captured when the row was bound. notifyDataSetChanged rebinds rows, so a fresh listener
     * replaces this one.
     */
    public final int position;

    public ItemClickListener(MediaAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaAdapter.MediaViewHolder viewHolder = holder;
        int selected = position;

        MediaAdapter adapter = viewHolder.adapter;
        adapter.selectedIndex = selected;
        adapter.notifyDataSetChanged();
        holder.adapter.callback.target.loadFilter(selected);
    }
}
