/*
 * JazzySpinner item-selected listener that only keeps a reference to its owning MediaActivity and
 * declares nothing beyond its constructor.
 */
package app.media;

import com.selnedex.photoeffectshattering.media.MediaActivity;
import com.selnedex.photoeffectshattering.view.spinner.JazzySpinner;

public final class MediaSpinnerListener implements JazzySpinner.OnSpinnerItemSelectedListener {
    public final MediaActivity owner;

    public MediaSpinnerListener(MediaActivity owner) {
        this.owner = owner;
    }
}
