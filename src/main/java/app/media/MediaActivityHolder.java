/*
 * Wraps a MediaActivity reference so MediaAdapter's click listeners can reach the activity through
 * the adapter's callback field.
 */
package app.media;

import com.selnedex.photoeffectshattering.media.MediaActivity;

public final class MediaActivityHolder {
    public final MediaActivity activity;

    public MediaActivityHolder(MediaActivity activity) {
        this.activity = activity;
    }
}
