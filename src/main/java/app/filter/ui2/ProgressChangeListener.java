/*
 * Blends the selected tile over the original bitmap at the seek bar's opacity and shows the result
 * in editedImage. Only changes made by the user are handled; calls to setProgress from code are
 * ignored.
 */
package app.filter.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import j.p.square.SquareActivity;

public class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {


    public final FilterFragment fragment;

    public ProgressChangeListener(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean bool) {
        if (bool) {

            FilterFragment fragment = this.fragment;
            SquareActivity admob = (SquareActivity) fragment.host;

            Bitmap bitmap = admob.tiles[admob.selectedTile];

            ImageView imageView = admob.binding.editedImage;

            // The original is scaled to the tile's size so both can be drawn at 0,0 and cover each
            // other exactly.
            Bitmap tmp0 = Bitmap.createScaledBitmap(admob.originalBitmap, bitmap.getWidth(), bitmap.getHeight(), true);
            Bitmap originalBitmap = tmp0;

            Bitmap sticker = bitmap;

            Bitmap newImage = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), originalBitmap.getConfig());

            Canvas g = new Canvas(newImage);
            g.drawBitmap(originalBitmap, 0, 0, null);
            Paint p = new Paint();
            // Progress 0 to 100 becomes alpha 0 to 255 with truncation, e.g. 50 gives 127.
            p.setAlpha((int)(progress * 2.55F));
            g.drawBitmap(sticker, 0, 0, p);

            imageView.setImageBitmap(newImage);

        }
    }
}
