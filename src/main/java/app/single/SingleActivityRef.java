/*
 * Wraps a SingleActivity so the grid adapter's click listeners can reach it.
 */
package app.single;

import j.p.home.single.SingleActivity;

public final class SingleActivityRef {
    public final SingleActivity activity;
    public SingleActivityRef(SingleActivity activity) {
        this.activity = activity;
    }
}
