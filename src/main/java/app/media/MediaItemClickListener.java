/*
 * Routes a chosen image path according to the activity's config.mainIndex. The tap handler
 * resolves the path from filteredImages at the bound position and passes it to the static
 * openPath, which accepts any file path. openPath first rejects GIFs and missing or empty files.
 * It then opens an editor with the path in a "path" extra, adds the path to the collage selection,
 * or returns it to the caller as a result.
 */
package app.media;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.media.MediaActivity;
import com.selnedex.photoeffectshattering.remove.RemoveActivity;

import app.collage.editor.SelectedPhotoAdapter;

import app.util.ActivityLauncher;

import j.p.art.ArtActivity;
import j.p.frame.content.ContentActivity;
import j.p.mirror.MirrorActivity;

import java.io.File;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaAdapter.MediaViewHolder holder;
    public final int position;

    @Override
    public final void onClick(View v) {
        MediaAdapter.MediaViewHolder mediaViewHolder = this.holder;
        int i = this.position;
        MediaActivity activity = mediaViewHolder.adapter.callback.activity;
        openPath(activity, activity.filteredImages.get(i).name);
    }

    /**
     * Sends a picked picture (a tapped cell or the camera's file) on by the screen code. The
     * editor screens not yet in the build are named by class name.
     */
    public static void openPath(MediaActivity activity, String file) {
        // GIFs and missing or empty files cannot be edited
        try {
            // Only the two exact endings "gif" and "GIF" are checked, so a name such as "x.Gif"
            // passes this test.
            if (file.endsWith("gif") || file.endsWith("GIF")) {
                activity.showUnsupported();
                return;
            }
            File fileImage = new File(file);
            // A zero-byte file is rejected the same way as a missing one.
            if (!fileImage.exists() || fileImage.length() <= 0) {
                activity.showUnsupported();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showUnsupported();
            return;
        }
        // Values 12, 16, 17 and 21 or 22 each open their own editor, 14 collects paths for a
        // collage, and 25 returns the path to the caller. Every other value opens RemoveActivity.
        int mainIndex = activity.config.mainIndex;
        if (mainIndex == 12) {
            Intent intent = new Intent(activity, MirrorActivity.class);
            intent.putExtra("path", file);
            activity.startActivity(intent);
            return;
        } else if (mainIndex == 16) {
            Intent intent = new Intent(activity, ArtActivity.class);
            intent.putExtra("path", file);
            activity.startActivity(intent);
            return;
        } else if (mainIndex == 17) {
            Intent intent = new Intent(activity, ContentActivity.class);
            intent.putExtra("path", file);
            activity.startActivity(intent);
            return;
        } else if (mainIndex == 21 || mainIndex == 22) {
            Intent intent = new Intent(activity, CropActivity.class);
            intent.putExtra("path", file);
            activity.startActivity(intent);
            return;
        } else if (mainIndex == 14) {
            String item = file;
            // The selection is capped at spanCount; at the cap the toast reads "<maximum>
            // <spanCount> <photos>" and the path is not added. Paths are not checked for
            // duplicates.
            if (activity.selectedImages.size() >= activity.spanCount) {
                StringBuilder sb = new StringBuilder();
                ActivityLauncher.K(activity, R.string.maximum, sb, " ");
                activity.showToast(sb.append(activity.spanCount).append(" ").append(activity.getResourceString(R.string.photos)).toString());
            } else {
                activity.selectedImages.add(item);
                // The selected-photo adapter is created on the first addition and reused after
                // that; its remover, SelectedPhotoRemover, edits the same selectedImages list.
                if (activity.controller == null) {
                    SelectedPhotoAdapter controller = new SelectedPhotoAdapter(activity, activity.selectedImages, new SelectedPhotoRemover(activity));
                    activity.controller = controller;
                    activity.binding.recyclerViewSecondary.setAdapter(controller);
                } else {
                    activity.controller.notifyDataSetChanged();
                    // Scrolls to the newest entry; this runs only when the adapter already
                    // existed.
                    activity.binding.recyclerViewSecondary.smoothScrollToPosition(activity.selectedImages.size() - 1);
                }
                // The label takes the form "<selected_photos> : <count>    (<max>: <spanCount>)".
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
        } else if (mainIndex == 25) {
            Intent intent = new Intent();
            intent.putExtra("path", file);
            // Result code 25 carries the path back to the screen that started the picker.
            activity.setResult(25, intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, RemoveActivity.class);
            intent.putExtra("path", file);
            activity.startActivity(intent);
        }
    }

    public MediaItemClickListener(MediaAdapter.MediaViewHolder mediaViewHolder, int i) {
        this.holder = mediaViewHolder;
        this.position = i;
    }
}
