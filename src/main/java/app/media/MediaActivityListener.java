/*
 * GalleryLoader.GalleryListener that only stores a MediaActivity reference and declares nothing
 * beyond its constructor.
 */
package app.media;

import app.ads.loader.GalleryLoader;

import com.selnedex.photoeffectshattering.media.MediaActivity;

public final class MediaActivityListener implements GalleryLoader.GalleryListener {
    public final MediaActivity activity;

    public MediaActivityListener(MediaActivity activity) {
        this.activity = activity;
    }
}
