/*
 * Handles the creative screen's save button, with config.showPromo choosing the route: either the
 * content view is snapshotted into a bitmap that FilterActivity receives through the shared
 * config, or ImageSaver writes the view to the save path and ResultCallback opens the result.
 */
package app.effect.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;
import j.p.creative.CreativeActivity;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

    public final class CreativeSaveClickListener implements View.OnClickListener {

        public final CreativeActivity activity;

        public CreativeSaveClickListener(CreativeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            CreativeActivity act = activity;
            if (act.config.showPromo) {
                // Bitmap.createBitmap throws when the view has zero width or height, so this route
                // assumes the content view has already been laid out.
                Bitmap bitmap = Bitmap.createBitmap(act.binding.contentView.getWidth(), act.binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                act.binding.contentView.draw(canvas);
                act.config.overlayBitmap = bitmap;
                act.startActivity(new Intent(act, FilterActivity.class));
            } else {
                // ResultCallback hides this again when the save reports back, whether or not a
                // path is returned.
                act.menuHelper.show();
                String str = act.config.getSavePath(false);
                new ImageSaver(act, act.binding.contentView, null, str, new ResultCallback(act));
            }
        }
    }
