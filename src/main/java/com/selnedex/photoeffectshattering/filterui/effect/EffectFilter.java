package com.selnedex.photoeffectshattering.filterui.effect;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * A colour filter worked out on the pixels: every pixel goes through a 4x5 colour matrix, then
 * each texture (one per entry of requiredFiles, stretched to the picture) is multiplied over it.
 * requiredFiles names the texture files that must be in the filter folder first; null when the
 * filter needs none.
 */
public class EffectFilter {
    public String[] requiredFiles;
    public ColorMatrix matrix = new ColorMatrix();
    public Bitmap[] textures = new Bitmap[0];

    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // All pixels are held at once: a 1280x1280 picture takes about 6.5 MB here.
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] m = matrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            // a uses >>> so it stays within 0..255; the other channels are masked after >>.
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            // ColorMatrix is row-major 4x5 with rows R, G, B, A. Entries 4, 9, 14 and 19 are
            // offsets in 0..255 units, and the alpha row is packed into the top byte.
            pixels[i] = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]) << 24
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
        }
        for (Bitmap texture : textures) {
            int[] tex = new int[width * height];
            // Each texture is stretched to the picture, whatever its aspect.
            Bitmap.createScaledBitmap(texture, width, height, true).getPixels(tex, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i], t = tex[i];
                // Multiply blend: alpha is kept and each channel becomes c*t/255, so white leaves
                // it unchanged. Example: 200 under 128 gives 100.
                pixels[i] = (c & 0xff000000)
                        | (((c >> 16) & 0xff) * ((t >> 16) & 0xff) / 255) << 16
                        | (((c >> 8) & 0xff) * ((t >> 8) & 0xff) / 255) << 8
                        | (c & 0xff) * (t & 0xff) / 255;
            }
        }
        // Always a new bitmap; source is left unchanged.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
