/*
 * Re-blurs the activity's scaledBitmap every time the seek bar moves and shows the result in
 * neonView. Each change creates a RenderScript context, scales the bitmap to a working size, runs
 * ScriptIntrinsicBlur, destroys the context and scales the output back to scaledBitmap's
 * dimensions before setImage. Touch start and stop are ignored.
 */
package app.filter.picker;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.SeekBar;

import j.p.neon.NeonActivity;

public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterFragment fragment;

    public BlurSeekListener(FilterFragment filterFragment) {
        this.fragment = filterFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        NeonActivity neonActivity = (NeonActivity) this.fragment.listener;
        Bitmap scaledBitmap = neonActivity.scaledBitmap;
        // scaledBitmap is set to null once a colour background is picked, so after that the bar
        // does nothing.
        if (scaledBitmap != null) {
            RenderScript rs = RenderScript.create(neonActivity);
            // Blur a copy no larger than 800px per side
            float min = Math.min(800.0f / scaledBitmap.getWidth(), 800.0f / scaledBitmap.getHeight());
            // Both sides use the same factor, so the tighter side lands on 800. For example,
            // 1600x1200 gives min(0.5, 0.667) = 0.5, which yields 800x600, and 400x300 gives a
            // factor of 2 and is enlarged to 800x600.
            Bitmap smallBitmap = Bitmap.createScaledBitmap(scaledBitmap, Math.round(scaledBitmap.getWidth() * min), Math.round(min * scaledBitmap.getHeight()), true);
            Bitmap blurred = Bitmap.createBitmap(smallBitmap.getWidth(), smallBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Allocation input = Allocation.createFromBitmap(rs, smallBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createFromBitmap(rs, blurred);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, input.getElement());
            // progress runs from 0 to 24 because FilterFragment sets the maximum to 24, so the
            // radius runs from 1 to 25, inside the range ScriptIntrinsicBlur accepts.
            blur.setRadius(progress + 1);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(blurred);
            rs.destroy();
            Bitmap scaleBitmap = neonActivity.scaleBitmap(blurred, neonActivity.scaledBitmap.getWidth(), neonActivity.scaledBitmap.getHeight());
            neonActivity.neonView.setImage(scaleBitmap, null);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
