/*
 * Wraps a BlendActivity as the BlendFragment host; PositionClickListener casts the host back to
 * this type to reach the activity.
 */
package app.blend;

import j.p.blend.BlendActivity;

public final class ActivityBinding implements BlendFragment.Host {
    public final BlendActivity activity;
    public ActivityBinding(BlendActivity activity) {
        this.activity = activity;
    }
}
