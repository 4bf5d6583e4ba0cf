/*
 * Click handler for a cell's corner icon. It sends action 13 with the position captured at bind
 * time, and ItemActionHandler treats that as a delete request.
 */
package app.gallery;

import android.view.View;

public final class ItemDeleteClickListener implements View.OnClickListener {

    public final MediaAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.callback.handleItemAction(13, this.position);
    }

    public ItemDeleteClickListener(MediaAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
