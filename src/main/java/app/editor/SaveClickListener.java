/*
 * Click handler for saving the composed image, with two branches. When config.showPromo is set, it
 * renders contentFrame into a new bitmap, stores it in config.overlayBitmap, and opens
 * FilterActivity. Otherwise it shows the loader and starts an ImageSaver on contentFrame with a
 * ResultOpenListener, which later dismisses that loader and opens the result screen.
 */
package app.editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.mirror.MirrorActivity;

public final class SaveClickListener implements View.OnClickListener {
    public final MirrorActivity activity;

    @Override
    public final void onClick(View view) {
        MirrorActivity mirrorActivity = activity;
        if (mirrorActivity.config.showPromo) {
            // Bitmap.createBitmap rejects a zero width or height, so contentFrame must already be
            // laid out. The ARGB_8888 config keeps transparency in the snapshot.
            Bitmap bitmap = Bitmap.createBitmap(mirrorActivity.binding.contentFrame.getWidth(), mirrorActivity.binding.contentFrame.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Draws the view's current on-screen state into the bitmap, including every overlay
            // layer.
            mirrorActivity.binding.contentFrame.draw(canvas);
            mirrorActivity.config.overlayBitmap = bitmap;
            // This branch returns before the saving path, so FilterActivity gets the snapshot
            // through config rather than a saved file.
            mirrorActivity.startActivity(new Intent(mirrorActivity, FilterActivity.class));
            return;
        }
        mirrorActivity.loader.show2();
        String format = mirrorActivity.config.getSavePath(false);
        // The result arrives later in ResultOpenListener, which is responsible for closing the
        // loader shown above.
        new ImageSaver(mirrorActivity, mirrorActivity.binding.contentFrame, null, format, new ResultOpenListener(mirrorActivity));

    }

    public SaveClickListener(MirrorActivity activity2) {
        activity = activity2;
    }
}
