/*
 * Carries a BlendActivity so that blend-mode row listeners can reach its preview view.
 */
package app.blend;

import j.p.blend.BlendActivity;

public final class ActivityRef {
    public final BlendActivity activity;
    public ActivityRef(BlendActivity activity) {
        this.activity = activity;
    }
}
