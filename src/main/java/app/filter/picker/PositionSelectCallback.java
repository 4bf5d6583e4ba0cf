/*
 * Receives the adapter position of a tapped thumbnail from ThumbClickListener.
 */
package app.filter.picker;

public interface PositionSelectCallback {
    void onPositionSelected(int i);
}
