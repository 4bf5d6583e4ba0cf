/*
 * Click handler for a whole cell. It sends action 23 with the position captured at bind time, and
 * ItemActionHandler turns that into opening ResultActivity.
 */
package app.gallery;

import android.view.View;

public final class ItemOpenClickListener implements View.OnClickListener {

    public final MediaAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.holder.adapter.callback.handleItemAction(23, this.position);
    }

    public ItemOpenClickListener(MediaAdapter.MediaViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
