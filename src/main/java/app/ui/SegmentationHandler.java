/*
 * Receives a finished image segmentation and builds the erase screen from it. The original image
 * and the foreground are scaled to one size that fits the canvas, then passed to a MaskPreview and
 * an ErasePanel stacked in the activity's frame. A null foreground goes to RetryOnFailure, which
 * finishes the activity.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.remote.EditorState;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.selnedex.photoeffectshattering.remove.RemoveActivity;

import java.util.Objects;

public final class SegmentationHandler implements OnSuccessListener {
    public final RemoveActivity activity;

    @Override
    public final void onSuccess(Object obj) {
        RemoveActivity removeActivity = this.activity;
        MLImageSegmentation mLImageSegmentation = (MLImageSegmentation) obj;
        Objects.requireNonNull(removeActivity);
        Bitmap bitmap = mLImageSegmentation.foreground;
        if (bitmap != null) {
            // The original becomes resultBitmap, shown as the editable image, and the foreground
            // becomes sourceBitmap, whose pixels seed ErasePanel's mask.
            removeActivity.resultBitmap = mLImageSegmentation.original;
            removeActivity.sourceBitmap = bitmap;
            removeActivity.presenter.dismiss();
            EditorState appData3 = removeActivity.config;
            // The canvas is a fixed share of the configured size, with integer division: 1080 by
            // 2340 gives 1065 by 1828.
            int canvasWidth = (appData3.width * 710) / 720;
            int canvasHeight = (appData3.height * 1000) / 1280;
            double height = (double) removeActivity.sourceBitmap.getHeight();
            double width = (double) removeActivity.sourceBitmap.getWidth();
            double d = height / width;
            double d2 = (double) canvasHeight;
            double width2 = (double) removeActivity.sourceBitmap.getWidth();
            double height2 = (double) removeActivity.sourceBitmap.getHeight();
            int width3 = (int) ((width2 / height2) * d2);
            double d3 = (double) canvasWidth;
            int height3;
            // Fit the image inside the canvas while keeping its aspect ratio
            if (d < d2 / d3) {
                // A foreground of 1000 by 500 on a 1065 by 1828 canvas has a ratio of 0.5, below
                // 1.716, so the width becomes 1065 and the height 532. Taller images take the full
                // canvas height instead, with the width taken from the aspect ratio.
                height3 = (int) ((((double) removeActivity.sourceBitmap.getHeight()) / ((double) removeActivity.sourceBitmap.getWidth())) * d3);
                width3 = canvasWidth;
            } else {
                height3 = canvasHeight;
            }
            removeActivity.sourceBitmap = Bitmap.createScaledBitmap(removeActivity.sourceBitmap, width3, height3, false);
            // Both bitmaps get the same size, which ErasePanel needs because it loads the
            // foreground pixels using the image width as the row stride.
            removeActivity.resultBitmap = Bitmap.createScaledBitmap(removeActivity.resultBitmap, width3, height3, false);
            removeActivity.maskView = new MaskPreview(removeActivity, removeActivity.resultBitmap, width3, height3, canvasWidth, canvasHeight);
            removeActivity.editorView = new ErasePanel(removeActivity, removeActivity.resultBitmap, removeActivity.sourceBitmap, width3, height3, canvasWidth, canvasHeight, new RemoveActivityListener(removeActivity));
            removeActivity.binding.addViewFrame.setLayoutParams(new FrameLayout.LayoutParams(canvasWidth, canvasHeight, Gravity.CENTER));
            removeActivity.binding.addViewFrame.addView(removeActivity.maskView);
            // The editor is added after the preview, so it draws on top, and the preview is then
            // hidden.
            removeActivity.binding.addViewFrame.addView(removeActivity.editorView);
            ErasePanel erasePanel = removeActivity.editorView;
            // The editor starts in erase mode with a brush 20 wide, and then a null matrix is
            // reported.
            erasePanel.setMode(0);
            removeActivity.editorView.setEraseOffset(20);
            removeActivity.maskView.setVisibility(View.INVISIBLE);
            removeActivity.applyMatrix(null);
        } else {
            // No foreground is handled as a failed segmentation.
            new RetryOnFailure(removeActivity).onFailure(null);
        }
    }

    public SegmentationHandler(RemoveActivity removeActivity) {
        this.activity = removeActivity;
    }
}
