/*
 * On a thumbnail tap, it writes the tapped position into the fragment's shared tabIndex and then
 * asks the hosting BlendActivity to load a preview from that fragment.
 */
package app.blend;

import android.view.View;

import j.p.blend.BlendActivity;

public final class PositionClickListener implements View.OnClickListener {
    public final ThumbnailAdapter.ThumbnailViewHolder holder;
    public final int position;
    public PositionClickListener(ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder, int position) {
        this.holder = thumbnailViewHolder;
        this.position = position;
    }

    @Override    public final void onClick(View view) {
        BlendFragment fragment = this.holder.adapter.fragmentRef.fragment;
        // selectedItem must be set before loadPreview runs, because the load reads it.
        fragment.fontStyle.tabIndex = this.position;
        // The host must be an ActivityBinding; any other Host implementation makes this cast
        // throw.
        BlendActivity activity = ((ActivityBinding) fragment.host).activity;
        activity.loadPreview(fragment);
    }
}
