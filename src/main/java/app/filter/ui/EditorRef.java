package app.filter.ui;

/**
 * Gives EffectAdapter's click handlers access to the FilterFragment they update.
 */
public final class EditorRef {
    public final FilterFragment editor;

    public EditorRef(FilterFragment editor) {
        this.editor = editor;
    }
}
