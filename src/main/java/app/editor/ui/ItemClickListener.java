/*
 * On a thumbnail click, looks up the item in the owning MediaListFragment and has the host
 * ContentActivity load its label as an image path. It gets there by walking from the holder to the
 * adapter, FragmentRef, ParentFragmentRef and CollageFragment.
 */
package app.editor.ui;

import android.view.View;

import app.model.MediaItem;

import j.p.frame.content.ContentActivity;

public final class ItemClickListener implements View.OnClickListener {
  public ItemClickListener(MediaAdapter.ItemViewHolder holder, int position) {
    this.holder = holder;
    this.position = position;
  }
  @Override
  public final void onClick(View v) {
    final MediaAdapter.ItemViewHolder iv = this.holder;
    // The position is the one captured when this listener was created at bind time.
    final int pos = this.position;
    MediaListFragment me = iv.outer.owner.fragment;
    MediaListFragment.MediaListener cb = me.listener;
    MediaItem mi = me.items.get(pos);
    String label = mi.label;
    // Both casts fail unless the list's listener is a ParentFragmentRef and the collage's listener
    // is a ContentActivity.
    ParentFragmentRef pf = (ParentFragmentRef) cb;
    CollageFragment coll = pf.fragment;
    CollageFragment.CollageListener lis = coll.listener;
    ((ContentActivity) lis).loadImage(label);
  }
  public final MediaAdapter.ItemViewHolder holder;
  public final int position;
}
