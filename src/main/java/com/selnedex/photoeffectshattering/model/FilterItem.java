package com.selnedex.photoeffectshattering.model;

/**
 * A colour-filter entry of the Filter tab. source is the key FilterFactory builds the filter from.
 */
public class FilterItem {
    public String source;

    /**
     * source must be a FilterFactory key; any other gives the plain filter.
     */
    public FilterItem(String source) {
        this.source = source;
    }
}
