package com.selnedex.photoeffectshattering.model;

/**
 * One tab of an editor's bottom panel: the title shown and the panel type its fragment builds.
 */
public class TabItem {
    public String title;
    public int type;

    /**
     * type picks the panel the fragment builds; title is only shown.
     */
    public TabItem(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
