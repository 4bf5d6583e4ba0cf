/*
 * Receives the downloaded styled image for the selected style and decodes it from its file path.
 * It then makes that image the shown, cached and current display bitmap, and reveals the blend
 * seek bar.
 */
package app.photo;

import android.graphics.Bitmap;
import android.view.View;
import app.util.BitmapUtils;

import app.ads.loader.FileDownloader;

import j.p.art.ArtActivity;

import java.util.Objects;

public final class ImageLoadListener implements FileDownloader.ProgressListener {
    public final ArtActivity activity;

    public ImageLoadListener(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(boolean success, int i, String path) {
        ArtActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // On failure nothing is done, and the loading dialog is left as it is.
        if (success) {
            Bitmap decodeFile = BitmapUtils.decodeBitmap(path);
            activity.loadingDialog.dismissSafely();
            if (decodeFile != null) {
                activity.binding.seekBar.setVisibility(View.VISIBLE);
                activity.binding.contentImage.setImageBitmap(decodeFile);
                // Caching under selectedIndex lets ImageSelector show this style again without
                // another upload. The index must still be the one the request was made for.
                activity.bitmaps[activity.selectedIndex] = decodeFile;
                activity.displayBitmap = decodeFile;
            }
        }
    }
}
