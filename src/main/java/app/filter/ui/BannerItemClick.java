/*
 * Forwards a tap on a sticker row to the adapter's ItemSelectListener, passing the position the
 * row was bound with.
 */
package app.filter.ui;

import android.view.View;

public final class BannerItemClick implements View.OnClickListener {
    public final BannerAdapter.BannerHolder holder;
    public final int position;

    public BannerItemClick(BannerAdapter.BannerHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.getAdapter().listener.onItemSelected(position);
    }
}
