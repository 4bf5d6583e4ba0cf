/*
 * Click handler for a HomeAdapter cell: it has no lock check, so every tap moves the highlight,
 * rebinds all cells and then passes the position to the listener.
 */
package app.effect.ui;

import android.view.View;

    public final class HomeItemClickListener implements View.OnClickListener {

        public final HomeAdapter.HomeViewHolder holder;
        public final int position;

        public HomeItemClickListener(HomeAdapter.HomeViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            HomeAdapter.HomeViewHolder viewHolder = holder;
            int pos = position;
            HomeAdapter adapter = viewHolder.adapter;
            adapter.selectedPosition = pos;
            adapter.notifyDataSetChanged();
            viewHolder.adapter.listener.select(pos);
        }
    }
