/*
 * Callback from the collage's selected-photo strip. It removes the path at the given position from
 * the activity's selectedImages, redraws the strip and rewrites the count label in the same format
 * openPath uses after adding.
 */
package app.media;

import android.widget.TextView;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.media.MediaActivity;

import app.collage.editor.OnItemSelectedListener;

import app.util.ActivityLauncher;

public final class SelectedPhotoRemover implements OnItemSelectedListener {
    public final MediaActivity activity;

    @Override
    public final void onItemSelected(int position) {
        MediaActivity activity = this.activity;
        // List.remove(int) removes by index, not by value, so position must lie within the current
        // list size.
        activity.selectedImages.remove(position);
        activity.controller.notifyDataSetChanged();
        TextView textView = activity.binding.selectText;
        StringBuilder sb = ActivityLauncher.A(" ");
        ActivityLauncher.K(activity, R.string.selected_photos, sb, " : ");
        sb.append(activity.selectedImages.size());
        sb.append("    (");
        sb.append(activity.getResourceString(R.string.max));
        sb.append(": ");
        sb.append(activity.spanCount);
        sb.append(")");
        textView.setText(sb.toString());
    }

    public SelectedPhotoRemover(MediaActivity activity) {
        this.activity = activity;
    }
}
