/*
 * Handles the action button on the art screen. With showPromo set, it hands the displayed bitmap
 * to the filter screen; otherwise it saves that bitmap and lets ResultOpener open the saved file.
 */
package app.photo;

import android.content.Intent;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.art.ArtActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final ArtActivity activity;

    public FilterClickListener(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArtActivity activity = this.activity;
        if (activity.config.showPromo) {
            activity.config.overlayBitmap = activity.displayBitmap;
            activity.startActivity(new Intent(activity, FilterActivity.class));
            // Returning here skips the save path, so the loading dialog is never shown on the
            // filter route.
            return;
        }
        activity.cropHelper.showLoading();
        String name = activity.config.getSavePath(false);
        // The saver is not kept; ResultOpener receives the saved path and hides the loading dialog
        // shown above.
        new ImageSaver(activity, null, activity.displayBitmap, name, new ResultOpener(activity));
    }
}
