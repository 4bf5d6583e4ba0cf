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
        // Done mode returns the rendered preview through editorState.overlayBitmap with RESULT_OK
        // instead of writing a file. The preview must have nonzero size, or createBitmap throws.
        if (act.isDoneMode) {
            // Capture preview to bitmap
            android.graphics.Bitmap doneBitmap = android.graphics.Bitmap.createBitmap(
                    act.binding.preview.getWidth(),
                    act.binding.preview.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Canvas doneCanvas = new android.graphics.Canvas(doneBitmap);
            act.binding.preview.draw(doneCanvas);
            act.editorState.overlayBitmap = doneBitmap;
            act.setResult(android.app.Activity.RESULT_OK);
            act.finish();
        } else {
            act.binding.progress.j(false);

            // The banner helper is told before saving starts. ResultSavedListener reports the
            // finish and opens ResultActivity.
            act.bannerHelper.onSaveStarted();

            // Prepare output path
            String savePath = act.editorState.getSavePath(false);

            // Save bitmap
            new ImageSaver(act, act.binding.preview, null, savePath, new ResultSavedListener(act));
        }
    }
}
