/*
 * Receives the position of a tapped mode name from TextAdapter.
 */
package app.filter.ui;

public interface ModeSelectListener {
    void onModeSelected(int index);
}
