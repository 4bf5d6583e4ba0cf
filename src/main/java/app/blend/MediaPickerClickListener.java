/*
 * Opens the media picker for a result with request code 25, storing the same 25 in
 * config.mainIndex before the launch so that it is already set when the picker starts.
 */
package app.blend;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.media.MediaActivity;

import j.p.blend.BlendActivity;

public final class MediaPickerClickListener implements View.OnClickListener {
    public final BlendActivity activity;
    public MediaPickerClickListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override    public final void onClick(View view) {
        BlendActivity activity = this.activity;
        activity.config.mainIndex = 25;
        activity.startActivityForResult(new Intent(activity, MediaActivity.class), 25);
    }
}
