/*
 * Blends the currently selected thumbnail over the source photo at the opacity set on the seek
 * bar, and shows the result in the overlay view. Only changes made by the user trigger the work,
 * and the two tracking callbacks do nothing.
 */
package app.effect.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.SeekBar;

import j.p.creative.CreativeActivity;

public class OpacityListener implements SeekBar.OnSeekBarChangeListener {

    public final FilterFragment fragment;

    public OpacityListener(FilterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress calls, such as the initial setProgress(100), are skipped, so no
        // blend happens when the bar is set up.
        if (fromUser) {
            FilterFragment.FilterCallback callback = fragment.callback;
            CreativeActivity activity = (CreativeActivity) callback;
            Bitmap thumbnail = activity.thumbnails[activity.selectedIndex];
            EditCanvasView overlayView = activity.overlayView;
            Bitmap source = activity.sourceBitmap;
            // draw the thumbnail over the source with an alpha taken from the 0-100 progress
            Bitmap scaled = Bitmap.createScaledBitmap(source, thumbnail.getWidth(), thumbnail.getHeight(), true);
            Bitmap merged = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), scaled.getConfig());
            Canvas canvas = new Canvas(merged);
            canvas.drawBitmap(scaled, 0.0F, 0.0F, (Paint) null);
            Paint paint = new Paint();
            float progressValue = progress;
            // Maps progress 0..100 to alpha 0..255. For example, 50 gives 127.5, which the cast
            // truncates to 127.
            float alpha = progressValue * 2.55F;
            paint.setAlpha((int) alpha);
            canvas.drawBitmap(thumbnail, 0.0F, 0.0F, paint);
            int width = overlayView.viewWidth;
            int height = overlayView.viewHeight;
            // The final scale to the view's size uses no filtering. The result replaces the view's
            // bitmap, and invalidate() redraws it.
            scaled = Bitmap.createScaledBitmap(merged, width, height, false);
            overlayView.sourceBitmap = scaled;
            overlayView.invalidate();
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


    }
}
