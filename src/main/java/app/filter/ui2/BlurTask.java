/*
 * Renders innerView into a bitmap, blurs a copy with the RenderScript blur intrinsic, and shows it
 * in blurImage, then dismisses both the loader and the helper. It reads and updates views, so it
 * has to run on the main thread.
 */
package app.filter.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;

import j.p.square.SquareActivity;

public final class BlurTask implements Runnable {

    public final SquareActivity activity;

    public BlurTask(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        SquareActivity activity = this.activity;

        // ARGB_8888 gives four 8-bit channels per pixel, which matches the U8_4 element the blur
        // script is created with.
        Bitmap bitmap = Bitmap.createBitmap(activity.binding.innerView.getWidth(), activity.binding.innerView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.binding.innerView.draw(canvas);

        ImageView imageView = activity.binding.blurImage;

        Bitmap blurred;

        if (bitmap == null) {
            blurred = null;
        } else {
            blurred = Bitmap.createBitmap(bitmap);
            RenderScript rs = RenderScript.create(activity);

            Allocation input = Allocation.createFromBitmap(rs, bitmap);
            Allocation output = Allocation.createFromBitmap(rs, blurred);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            // 25 is the largest radius the blur intrinsic accepts.
            script.setRadius(25);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(blurred);
            // Each run creates its own RenderScript context and allocations, so all of them are
            // destroyed here to free their native memory.
            input.destroy();
            output.destroy();
            script.destroy();
            rs.destroy();
        }

        imageView.setImageBitmap(blurred);

        activity.loader.dismiss();
        activity.helper.dismiss();
    }
}
