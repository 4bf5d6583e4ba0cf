/*
 * Receives the list position of a tapped thumbnail from the thumbnail adapters.
 */
package app.filter.ui;

public interface ItemSelectListener {
    void onItemSelected(int index);
}
