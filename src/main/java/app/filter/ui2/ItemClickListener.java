/*
 * Marks the tapped row as selected and rebinds the list to move the highlight. Then, only if the
 * position differs from the fragment's selectedIndex, it records it and asks the host
 * SquareActivity to load the item's tag path. A repeat tap, or a first tap on row 0 while both
 * indices are still 0, loads nothing.
 */
package app.filter.ui2;

import android.view.View;

import j.p.square.SquareActivity;

public final class ItemClickListener implements View.OnClickListener {

    public final FilterAdapter.FilterViewHolder outerHolder;
    public final int position;

    public ItemClickListener(FilterAdapter.FilterViewHolder holder, int position) {
        this.outerHolder =  holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {

        FilterAdapter.FilterViewHolder holder = outerHolder;
        int currentPosition = position;
        FilterAdapter adapter = holder.getOuter();
        adapter.selectedPosition = currentPosition;
        adapter.notifyDataSetChanged();

        FilterFragment fragment = adapter.holderOwner.fragment;
        if (fragment.selectedIndex != position) {
            fragment.selectedIndex = position;
            String assetPath = fragment.filterItems.get(position).tag;
            ((SquareActivity) fragment.host).loadImage(assetPath);
        }
    }
}
