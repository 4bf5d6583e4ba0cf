package app.filter.ui;

/**
 * Gives EffectListAdapter's click handlers access to the FilterOptionsFragment they update.
 */
public final class EditorRef {
    public final FilterOptionsFragment editor;

    public EditorRef(FilterOptionsFragment editor) {
        this.editor = editor;
    }
}
