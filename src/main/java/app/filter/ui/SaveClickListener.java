package app.filter.ui;

import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

/**
 * Listener for save button click.
 * If done mode: captures preview to bitmap and finishes result.
 * Otherwise: saves the preview, then shows ResultActivity.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final FilterActivity activity;

    public SaveClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FilterActivity act = activity;
        // Done mode returns the rendered preview through config.overlayBitmap with RESULT_OK
        // instead of writing a file. The preview must have nonzero size, or createBitmap throws.
        if (act.isDoneMode) {
            // Capture preview to bitmap
            android.graphics.Bitmap doneBitmap = android.graphics.Bitmap.createBitmap(
                    act.binding.contentView.getWidth(),
                    act.binding.contentView.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas doneCanvas = new android.graphics.Canvas(doneBitmap);
            act.binding.contentView.draw(doneCanvas);
            act.config.overlayBitmap = doneBitmap;
            act.setResult(android.app.Activity.RESULT_OK);
            act.finish();
        } else {
            act.binding.stickerView.interactive = false;

            // The banner helper is told before saving starts. ResultSavedListener reports the
            // finish and opens ResultActivity.
            act.bannerHelper.showLoading();

            // Prepare output path
            String savePath = act.config.getSavePath(false);

            // Save bitmap
            new ImageSaver(act, act.binding.contentView, null, savePath, new ResultSavedListener(act));
        }
    }
}
