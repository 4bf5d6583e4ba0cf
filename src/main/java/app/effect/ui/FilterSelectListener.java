/*
 * Turns a chosen effect position into what the creative screen shows. A locked item opens the
 * premium dialog, and choosing the current position again does nothing. Otherwise position 0 shows
 * the plain source, a cached result is shown at once, and a missing one is produced through
 * GenerateImageTask, ProcessCallback and BitmapLoadCallback, which fills the cache slot.
 */
package app.effect.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.ads.loader.GenerateImageTask;
import app.remote.EditorState;
import j.p.creative.CreativeActivity;

import com.selnedex.photoeffectshattering.base.BaseApplication;

    /** Trata a seleção de um efeito na lista. */
    public final class FilterSelectListener implements ItemSelectListener {

        public final FilterFragment fragment;

        public FilterSelectListener(FilterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void select(int position) {
            FilterFragment filter = fragment;
            EditorState state = filter.fontStyle;
            if (BaseApplication.getLock(state.buildFileName(state.creativeDirName, "", position)) == 19) {
                // Kept so DialogConfirmListener can unlock this item once the ad is dismissed.
                filter.lastPosition = position;
                filter.adManager.showPremiumDialog();
            } else if (filter.selectedPosition != position) {
                filter.selectedPosition = position;
                // The fragment's callback has to be a CreativeActivity, or this cast throws.
                CreativeActivity activity = (CreativeActivity) filter.callback;
                if (position == 0) {
                    activity.selectedIndex = position;
                    activity.setOverlayBitmap(activity.sourceBitmap);
                } else {
                    Bitmap[] bitmaps = activity.thumbnails;
                    // thumbnails caches one bitmap per position; an empty slot means this effect
                    // has not been produced yet.
                    if (bitmaps[position] == null) {
                        activity.selectedIndex = position;
                        activity.loader.show();
                        EditorState editor = activity.config;
                        // The sticker name without its extension selects the effect to generate
                        // from the original image path.
                        String name = editor.stripExtension(editor.stickerNames.get(position));
                        new GenerateImageTask(activity, activity.imagePath, name, new ProcessCallback(activity));
                    } else if (position != activity.selectedIndex) {
                        activity.selectedIndex = position;
                        activity.setOverlayBitmap(bitmaps[position]);
                    }
                }
                // The intensity bar resets to 100 on every change and is hidden for the 'none'
                // entry.
                filter.binding.filterBar.setProgress(100);
                if (position == 0) {
                    filter.binding.filterBar.setVisibility(View.GONE);
                } else {
                    filter.binding.filterBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }
