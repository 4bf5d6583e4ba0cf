package app.model;

/**
 * Pairs a filter item with a label. Both fields are set directly.
 */
public class ItemRef {
    public app.filter.ui.model.FilterItem item;
    public String label;
}
