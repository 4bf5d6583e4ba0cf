package app.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.effects.core.service.ImageDownloader;

import screens.editor.art.ArtActivity;

import java.util.Objects;

public final class ImageLoadListener implements ImageDownloader.Listener {
    public final ArtActivity activity;

    public ImageLoadListener(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onImageLoaded(boolean success, int i, String path) {
        ArtActivity activity = this.activity;
        int sessionCount = ArtActivity.sessionCount;
        Objects.requireNonNull(activity);
        if (success) {
            Bitmap decodeFile = BitmapFactory.decodeFile(path);
            // The dialog is dismissed even when the file cannot be decoded.
            activity.loadingDialog.dismiss();
            if (decodeFile != null) {
                activity.binding.opacitySeekBar.setVisibility(0);
                activity.binding.previewImage.setImageBitmap(decodeFile);
                // Caches the result under the style selected when the upload began, so later taps
                // on it skip the network.
                activity.styleBitmaps[activity.selectedStyle] = decodeFile;
                activity.resultBitmap = decodeFile;
            }
        }
    }
}
