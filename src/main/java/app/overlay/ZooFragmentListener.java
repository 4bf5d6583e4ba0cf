/*
 * Implements MediaFragmentListener only to carry the ZooActivity, so thumbnail clicks can reach
 * the activity.
 */
package app.overlay;

import j.p.home.zoo.ZooActivity;

public final class ZooFragmentListener implements ZooMediaFragment.MediaFragmentListener {
    public final ZooActivity activity;
    public ZooFragmentListener(ZooActivity activity) {
        this.activity = activity;
    }
}
