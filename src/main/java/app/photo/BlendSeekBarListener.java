/*
 * Blends the selected styled result over the untouched original as the user drags the seek bar,
 * then shows the blend. It reads the activity's selectedIndex, bitmaps array and originalBitmap,
 * and writes displayBitmap.
 */
package app.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.SeekBar;

import j.p.art.ArtActivity;

public class BlendSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ArtActivity activity;

    public BlendSeekBarListener(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ArtActivity activity = this.activity;
        // Only user drags act, so the setProgress(100) calls made by ImageSelector are ignored.
        // Nothing happens until a style is chosen and its bitmap has loaded.
        if (activity.selectedIndex != -1 && fromUser && activity.bitmaps[activity.selectedIndex] != null) {
            Bitmap bitmap = activity.bitmaps[activity.selectedIndex];
            // Draw the styled image over the original with an alpha taken from the progress
            Bitmap bitmap2 = Bitmap.createScaledBitmap(activity.originalBitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            // The blend takes the styled bitmap's size and the rescaled original's config, so both
            // layers line up when drawn from the origin.
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap2.getConfig());
            Canvas canvas = new Canvas(createBitmap);
            canvas.drawBitmap(bitmap2, 0.0f, 0.0f, (Paint) null);
            Paint paint = new Paint();
            // Progress 0..100 maps to alpha 0..255: 100 gives 255 (style only), 50 gives 127
            // (about half), and 0 shows just the original.
            paint.setAlpha((int) (((float) progress) * 2.55f));
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
            // Storing the blend as displayBitmap makes the filter and save actions use the blended
            // image, not the raw style.
            this.activity.displayBitmap = createBitmap;
            this.activity.binding.contentImage.setImageBitmap(this.activity.displayBitmap);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
