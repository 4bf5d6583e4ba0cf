package com.selnedex.photoeffectshattering.filterui.effect;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Renders a picture through the current filter on the CPU. The renderer holds the picture and
 * the filter; tasks queued with runOnDraw run before the next rendering.
 */
public class EffectProcessor {
    public final Renderer renderer = new Renderer();
    public Bitmap currentBitmap;
    public EffectFilter filter;

    public EffectProcessor(Context context) {
    }

    /** Runs the queued tasks and returns the bitmap through the renderer's filter (a new bitmap). */
    public Bitmap applyFilter(Bitmap bitmap) {
        // recycle is false, so the caller's bitmap survives the rendering.
        renderer.setImageBitmap(bitmap, false);
        return renderer.render();
    }

    public static class Renderer {
        public Bitmap image;
        public boolean recycle;
        public EffectFilter filter;
        public final ArrayList<Runnable> pending = new ArrayList<>();

        public void deleteImage() {
            image = null;
        }

        /** recycle: the bitmap is recycled once it has been rendered. */
        public void setImageBitmap(Bitmap bitmap, boolean recycle) {
            image = bitmap;
            this.recycle = recycle;
        }

        public synchronized void runOnDraw(Runnable task) {
            pending.add(task);
        }

        public Bitmap render() {
            // Only the queue is locked. The filter work runs outside the lock, so tasks can still
            // be queued meanwhile.
            synchronized (this) {
                for (Runnable task : pending) {
                    task.run();
                }
                pending.clear();
            }
            // Without a filter a mutable copy is returned, so the result is never the input
            // itself.
            Bitmap result = filter == null ? image.copy(Bitmap.Config.ARGB_8888, true) : filter.apply(image);
            if (recycle) {
                // Cleared once recycled, so the recycled bitmap cannot be rendered again.
                image.recycle();
                image = null;
            }
            return result;
        }
    }
}
