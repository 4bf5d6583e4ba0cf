/*
 * The continue action has two paths, chosen by config.showPromo. When it is set, addView is
 * rendered into an ARGB bitmap, stored in shared config as overlayBitmap, and FilterActivity is
 * opened. Otherwise a loader dialog is shown and ImageSaver writes addView to the save path, and
 * ResultNavigator closes the dialog and opens the result.
 */
package app.blend;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.blend.BlendActivity;

public final class FilterClickListener implements View.OnClickListener {
    public final BlendActivity activity;
    public FilterClickListener(BlendActivity activity) {
        this.activity = activity;
    }

    @Override    public final void onClick(View view) {
        BlendActivity activity = this.activity;
        if (activity.config.showPromo) {
            // The bitmap matches addView's current size, so the view must already be laid out; a
            // zero width or height makes Bitmap.createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(activity.binding.addView.getWidth(), activity.binding.addView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            activity.binding.addView.draw(canvas);
            activity.config.overlayBitmap = bitmap;
            activity.startActivity(new Intent(activity, FilterActivity.class));
        } else {
            activity.loaderDialog.show2();
            String path = activity.config.getSavePath(false);
            new ImageSaver(activity, activity.binding.addView, null, path, new ResultNavigator(activity));
        }
    }
}
