/*
 * Tap handler for the start screen that writes index 14 into the shared config, then opens the
 * media screen labelled "Collage".
 */
package app.listeners;

import android.view.View;

import com.selnedex.photoeffectshattering.StartActivity;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.util.ActivityLauncher;

public final class CollageClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public CollageClickListener(StartActivity activity) { this.activity = activity; }

    @Override
    public final void onClick(View v) {
        // Ordering matters: the index must be in place before ActivityLauncher.launch is called
        // below.
        activity.config.mainIndex = 14;
        ActivityLauncher.launch("Collage", activity, MediaActivity.class);
    }
}
