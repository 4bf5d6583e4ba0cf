package app.filter.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.neon.NeonActivity;

public final class SaveAndOpenListener implements View.OnClickListener {
    public final NeonActivity admobLib;

    @Override
    public final void onClick(View view) {
        // With showPromo, the editor is snapshotted into config.overlayBitmap for FilterActivity
        // and nothing is saved. The layout must have non-zero size or createBitmap throws.
        if (this.admobLib.config.showPromo) {
            Bitmap createBitmap = Bitmap.createBitmap(this.admobLib.binding.contentView.getWidth(), this.admobLib.binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
            this.admobLib.binding.contentView.draw(new Canvas(createBitmap));
            this.admobLib.config.overlayBitmap = createBitmap;
            this.admobLib.startActivity(new Intent(this.admobLib, FilterActivity.class));
            return;
        }
        // Otherwise the loader stays up until ResultLauncher dismisses it after saving.
        this.admobLib.loader.showWithProgress();
        new ImageSaver(this.admobLib, this.admobLib.binding.contentView, null, this.admobLib.config.getSavePath(false), new ResultLauncher(this.admobLib));
    }

    public SaveAndOpenListener(NeonActivity neonActivity) {
        this.admobLib = neonActivity;
    }
}
