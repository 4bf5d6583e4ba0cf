/*
 * Carries a SingleActivity reference into MediaAdapter for its click handling.
 */
package app.media.grid;

import j.p.frame.single.SingleActivity;

public final class ActivityHolder {

    public final SingleActivity activity;

    public ActivityHolder(SingleActivity activity) {
        this.activity = activity;
    }
}
