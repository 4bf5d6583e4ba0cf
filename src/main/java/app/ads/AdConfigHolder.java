/*
 * Holds the shared EditorState settings instance in one public field.
 */
package app.ads;

import app.remote.EditorState;

public class AdConfigHolder {
    public EditorState settings = EditorState.getInstance();
}
