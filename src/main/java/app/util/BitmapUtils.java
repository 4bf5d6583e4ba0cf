package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes a picked photo for the editors. */
public final class BitmapUtils {

    /** The longest side a decoded photo keeps at most (halved until it fits). */
    public static final int MAX_SIDE = 1280;

    private BitmapUtils() {
    }

    /** The photo at path, down-sampled to at most MAX_SIDE a side, as a mutable bitmap; null if unreadable. */
    public static Bitmap decodeBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Each side is checked on its own. An unreadable file reports -1 sizes and keeps sample 1.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Fresh options, so the bounds-only flag of the first pass is gone.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }
}
