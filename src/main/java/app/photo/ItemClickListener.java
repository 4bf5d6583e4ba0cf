/*
 * Handles a tap on one style thumbnail. An unlocked position becomes the highlighted one and the
 * list is redrawn. Every tap, locked or not, is then passed to the adapter's ImageSelector with
 * the same position.
 */
package app.photo;

import android.view.View;

import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final PhotoAdapter.ItemViewHolder holder;

    public ItemClickListener(PhotoAdapter.ItemViewHolder itemViewHolder, int i) {
        this.holder = itemViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EditorState state = this.holder.adapter.fontStyle;
        // Locked styles keep the current highlight
        if (BaseApplication.getLock(state.buildFileName(state.picasDirName, "", this.position + 1)) == 19) {
            this.holder.adapter.selector.selectPage(this.position);
            return;
        }
        PhotoAdapter photoAdapter = this.holder.adapter;
        photoAdapter.selectedPosition = this.position;
        photoAdapter.notifyDataSetChanged();
        // The highlight is updated before selectPage, which may start an upload or open the
        // premium dialog for this position.
        this.holder.adapter.selector.selectPage(this.position);
    }
}
