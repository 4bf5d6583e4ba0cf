/*
 * Handles a tap on a thumbnail in the horizontal strip. It stores the tapped position as the
 * fragment's tabIndex, then asks ZooActivity to select that fragment.
 */
package app.overlay;

import android.view.View;

import j.p.home.zoo.ZooActivity;

public final class ZooFragmentClickListener implements View.OnClickListener {
    public final ZooFragmentAdapter.FragmentViewHolder holder;
    public final int position;
    public ZooFragmentClickListener(ZooFragmentAdapter.FragmentViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
    @Override
    public final void onClick(View v) {
        ZooFragmentAdapter.FragmentViewHolder h = this.holder;
        int position = this.position;
        ZooMediaFragment fragment = h.adapter.listener.fragment;
        // This is set before selectItem so the activity sees the new index when it handles the
        // selection.
        fragment.fontStyle.tabIndex = position;
        // The fragment's listener must be a ZooFragmentListener; any other type throws
        // ClassCastException here.
        ZooActivity a = ((ZooFragmentListener) fragment.listener).activity;
        a.selectItem(fragment);
    }
}
