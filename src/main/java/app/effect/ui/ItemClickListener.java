/*
 * Click handler for a ThumbnailAdapter cell: each tap makes its position the selected one, redraws
 * every cell so the highlight moves, and then reports the position to the adapter's listener.
 */
package app.effect.ui;

import android.view.View;

    public final class ItemClickListener implements View.OnClickListener {

        public final ThumbnailAdapter.ThumbnailViewHolder holder;
        public final int position;

        public ItemClickListener(ThumbnailAdapter.ThumbnailViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            ThumbnailAdapter.ThumbnailViewHolder viewHolder = holder;
            int pos = position;
            ThumbnailAdapter adapter = viewHolder.adapter;
            adapter.selectedPosition = pos;
            adapter.notifyDataSetChanged();
            viewHolder.adapter.listener.select(pos);
        }
    }
