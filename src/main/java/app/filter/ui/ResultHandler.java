/*
 * Applies a chosen or downloaded file to the FilterActivity according to a type code. Code 2 sets
 * the lighten image and code 3 the overlay image; both also show the mode list and seek bar. Code
 * 4 decodes the file into a new sticker. Any other code does nothing. The selectors and download
 * listeners reach this class by casting MediaFragment.callback.
 */
package app.filter.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.ui.sticker.DrawableSticker;
import app.ui.sticker.StickerActionRunnable;

import com.selnedex.photoeffectshattering.filter.FilterActivity;
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public final class ResultHandler implements MediaFragment.MediaCallback {
    public final FilterOptionsFragment editor;

    public ResultHandler(FilterOptionsFragment editor) {
        this.editor = editor;
    }

    public final void applyResult(int type, String path) {
        FilterOptionsFragment editor = this.editor;
        if (type == 2) {
            ((FilterActivity) editor.host).setLightenImage(path);
            // The mode list and seek bar are shown because there is now an image for them to
            // adjust.
            editor.binding.recyclerView.setVisibility(View.VISIBLE);
            editor.binding.seekBar.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            ((FilterActivity) editor.host).setOverlayImage(path);
            editor.binding.recyclerView.setVisibility(View.VISIBLE);
            editor.binding.seekBar.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            FilterActivity activity = (FilterActivity) editor.host;
            // BitmapFactory.decodeFile returns null when the file cannot be decoded.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            StickerView stickerView = activity.binding.stickerView;
            DrawableSticker sticker = new DrawableSticker(drawable);
            // Add the sticker right away once the view is laid out, otherwise after layout
            if (ViewCompat.isLaidOut(stickerView)) {
                // Both branches pass 1, so the sticker is added the same way whether it happens
                // now or after layout.
                stickerView.addStickerNow(sticker, 1);
            } else {
                stickerView.post(new StickerActionRunnable(stickerView, sticker, 1));
            }
        }
    }
}
