/*
 * On click, either hands a snapshot of contentView to FilterActivity when config.showPromo is set,
 * or shows the loader and has ImageSaver write contentView to config.getSavePath(false). In the
 * second case ResultLauncher closes the loader and opens the result.
 */
package app.filter.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.neon.NeonActivity;

public final class SaveAndOpenListener implements View.OnClickListener {
    public final NeonActivity activity;

    @Override
    public final void onClick(View view) {
        // With showPromo, the editor is snapshotted into config.overlayBitmap for FilterActivity
        // and nothing is saved. The layout must have non-zero size or createBitmap throws.
        if (this.activity.config.showPromo) {
            Bitmap createBitmap = Bitmap.createBitmap(this.activity.binding.contentView.getWidth(), this.activity.binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
            this.activity.binding.contentView.draw(new Canvas(createBitmap));
            this.activity.config.overlayBitmap = createBitmap;
            this.activity.startActivity(new Intent(this.activity, FilterActivity.class));
            return;
        }
        // The loader is shown before saving starts and is closed by ResultLauncher whether or not
        // a path comes back.
        this.activity.loader.showWithProgress();
        new ImageSaver(this.activity, this.activity.binding.contentView, null, this.activity.config.getSavePath(false), new ResultLauncher(this.activity));
    }

    public SaveAndOpenListener(NeonActivity neonActivity) {
        this.activity = neonActivity;
    }
}
