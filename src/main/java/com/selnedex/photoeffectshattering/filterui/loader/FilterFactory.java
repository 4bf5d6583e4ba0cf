package com.selnedex.photoeffectshattering.filterui.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;

import com.selnedex.photoeffectshattering.filterui.effect.EffectFilter;

import app.remote.EditorState;

import java.io.File;
import java.util.Arrays;

/**
 * Builds the filter for a FilterPresets key. Filters with textures list them in requiredFiles;
 * the textures already in the filter folder are loaded (FilterActivity rebuilds the filter once
 * they are all there). An unknown key gives the plain filter, which leaves the picture as it is.
 */
public final class FilterFactory {

    private FilterFactory() {
    }

    /**
     * key must not be null: a switch on a null String throws NullPointerException. Every key
     * starts from a new identity matrix, so an unknown key changes nothing.
     */
    public static EffectFilter create(String key, Context context) {
        EffectFilter filter = new EffectFilter();
        switch (key) {
            case "mono":
                filter.matrix.setSaturation(0);
                break;
            case "sepia":
            case "vintage":
                filter.matrix.setSaturation(0);
                // postConcat applies the tint after the grey: a grey of 200 becomes red 200, green
                // 180, blue 140.
                filter.matrix.postConcat(scale(1.0f, 0.9f, 0.7f, 0));
                break;
            case "warm":
                filter.matrix.setScale(1.1f, 1.0f, 0.8f, 1);
                break;
            case "cool":
                filter.matrix.setScale(0.8f, 1.0f, 1.15f, 1);
                break;
            case "vivid":
                filter.matrix.setSaturation(1.6f);
                break;
            case "fade":
                // Lifts blacks and dims whites: 0 becomes 60, 255 becomes 238.5.
                filter.matrix.set(scale(0.7f, 0.7f, 0.7f, 60).getArray());
                break;
            case "bright":
                filter.matrix.set(scale(1, 1, 1, 40).getArray());
                break;
            case "invert":
                // Each channel becomes 255 minus itself: 0 goes to 255, 200 goes to 55.
                filter.matrix.set(scale(-1, -1, -1, 255).getArray());
                break;
            default:
                break;
        }
        // Textures are chosen apart from the switch: vintage gets both a colour matrix and two
        // textures, vignette only a texture.
        if (key.equals("vignette")) {
            filter.requiredFiles = new String[]{"vignette.png"};
        } else if (key.equals("vintage")) {
            filter.requiredFiles = new String[]{"vignette.png", "grain.png"};
        }
        if (filter.requiredFiles != null) {
            String dir = EditorState.getInstance().getFilterDir(context);
            filter.textures = new Bitmap[filter.requiredFiles.length];
            int loaded = 0;
            for (String name : filter.requiredFiles) {
                // Only a file that is there: decoding a missing one leaves an empty file on some hosts.
                File file = new File(dir, name);
                Bitmap texture = file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
                if (texture != null) {
                    filter.textures[loaded++] = texture;
                }
            }
            // Trimmed to the files that loaded, so an index no longer names a file: with only
            // grain.png present, vintage's textures[0] is the grain.
            filter.textures = Arrays.copyOf(filter.textures, loaded);
        }
        return filter;
    }

    /** Scales red, green and blue and adds the same offset to each. */
    private static ColorMatrix scale(float r, float g, float b, float offset) {
        return new ColorMatrix(new float[]{
                r, 0, 0, 0, offset,
                0, g, 0, 0, offset,
                0, 0, b, 0, offset,
                0, 0, 0, 1, 0});
    }
}
