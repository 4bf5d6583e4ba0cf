package app.photo;

import android.content.Intent;
import android.view.View;

import common.effects.core.service.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import screens.editor.art.ArtActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final ArtActivity activity;

    public FilterClickListener(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArtActivity activity = this.activity;
        // In filter mode the current result is handed over through the shared helper field before
        // the filter screen opens, so that field must be set first.
        if (activity.helper.forFilter) {
            activity.helper.overlayBitmap = activity.resultBitmap;
            activity.startActivity(new Intent(activity, FilterActivity.class));
            return;
        }
        // The saving dialog starts before the save and is dismissed by ResultOpener once the file
        // path is ready.
        activity.savingDialog.start();
        String name = activity.helper.newFileName(false);
        new ImageSaver(activity, null, activity.resultBitmap, name, new ResultOpener(activity));
    }
}
