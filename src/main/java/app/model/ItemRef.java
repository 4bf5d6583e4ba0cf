/*
 * Pairs a filter item reference with a text label.
 */
package app.model;

public class ItemRef {
    public com.selnedex.photoeffectshattering.model.FilterItem item;
    public String label;
}
