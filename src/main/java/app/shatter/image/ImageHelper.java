package app.shatter.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decoding of the collage's photos: several full photos are held at once, so each is read at a
 * reduced size.
 */
public final class ImageHelper {
    /** The longest side a decoded photo may keep before it is halved again. */
    public static final int MAX_SIDE = 1280;

    private ImageHelper() {
    }

    /** The photo at path, halved in size until its longest side is at most MAX_SIDE. */
    public static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds only: this first decode reads the photo's size without allocating its pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 4000x3000 photo gives sample 4 and is decoded at 1000x750.
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
