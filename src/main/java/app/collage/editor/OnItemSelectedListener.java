package app.collage.editor;

/**
 * Told the position of a picked item in a list.
 */
public interface OnItemSelectedListener {
    /**
     * Receives the zero-based adapter position of the chosen item.
     */
    void onItemSelected(int position);
}
