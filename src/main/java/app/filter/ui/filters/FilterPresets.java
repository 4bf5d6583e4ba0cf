package app.filter.ui.filters;

import com.selnedex.photoeffectshattering.model.FilterItem;

/**
 * The Filter tab's entries, in list order; entry n has the thumbnail g(n+1).png on the content
 * server. Entry 0 is "no filter". Each source is a FilterFactory key.
 */
public final class FilterPresets {
    /**
     * Order is the contract: an entry's index is both its list position and its thumbnail number,
     * so inserting one shifts every later thumbnail.
     */
    public static final FilterItem[] presets = {
            new FilterItem("none"), new FilterItem("mono"), new FilterItem("sepia"),
            new FilterItem("warm"), new FilterItem("cool"), new FilterItem("vivid"),
            new FilterItem("fade"), new FilterItem("bright"), new FilterItem("invert"),
            new FilterItem("vignette"), new FilterItem("vintage")
    };

    /**
     * Holds only the static table and is never instantiated.
     */
    private FilterPresets() {
    }
}
