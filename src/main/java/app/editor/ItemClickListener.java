/*
 * Handles a click on one thumbnail. It records the position as the adapter's selection, rebinds
 * every row so the highlight moves, then passes the position to the fragment listener it reaches
 * through the adapter's FragmentHost.
 */
package app.editor;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FilterAdapter.ViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        FilterAdapter.ViewHolder viewHolder = holder;
        int position1 = position;
        FilterAdapter filterAdapter = viewHolder.adapter;
        filterAdapter.selectedPosition = position1;
        // A full rebind is what removes the highlight from the previously selected row, since each
        // bind compares against selectedPosition.
        filterAdapter.notifyDataSetChanged();
        // host, fragment and listener are used without null checks, so a listener that was never
        // set throws here after the highlight has already moved.
        viewHolder.adapter.host.fragment.listener.onFilterSelected(position1);
    }

    public ItemClickListener(FilterAdapter.ViewHolder viewHolder, int itemPosition) {
        holder = viewHolder;
        position = itemPosition;
    }
}
