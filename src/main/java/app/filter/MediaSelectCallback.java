/*
 * Routes MediaFragment results to DripActivity. A non-null fragment means a locked item: it stores
 * the fragment and this owner where DripReadyCallback looks for them, then shows the premium
 * dialog. Otherwise the path becomes the drip image.
 */
package app.filter;

import j.p.drip.DripActivity;

public final class MediaSelectCallback
        implements MediaFragment.MediaCallback {


    public final FilterFragment owner;

    public MediaSelectCallback(FilterFragment owner) {
        this.owner = owner;
    }

    public final void onSelected(MediaFragment fragment, String path) {
        if (fragment != null) {
            owner.pageFragment = fragment;
            ((DripActivity) owner.listener).fragment = owner;
            ((DripActivity) owner.listener).adManager.showPremiumDialog();
        } else
            ((DripActivity) owner.listener).setDripImage(path);
    }
}
