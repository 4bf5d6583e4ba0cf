/*
 * Unit-checks EditorState's name helpers, its cache-folder getters and its save path, using a
 * fresh instance rather than the shared singleton.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorStateTest {

    private final EditorState state = new EditorState();

    @Test
    public void namesDropEmptyPartsExtensionsAndDigits() {
        // An empty middle part is skipped, so no doubled underscore appears.
        assertEquals("fx_3", state.buildFileName("fx", "", 3));
        assertEquals("fx_blue_3", state.buildFileName("fx", "blue", 3));
        // Both the folders of the URL and every extension are dropped: x.zip.png gives x.
        assertEquals("x", state.stripExtension("http://h/a/x.zip.png"));
        // Trailing digits are removed and a space is put before the inner capital.
        assertEquals("light Fx", state.splitCamelCase("lightFx12"));
    }

    @Test
    public void dirGettersMakeTheirCacheFolders() {
        Context ctx = RuntimeEnvironment.getApplication();
        File main = new File(ctx.getCacheDir(), "main");
        // The getter returns the path and also creates the folder, which the next assert relies
        // on.
        assertEquals(main.getAbsolutePath(), state.getMainDir(ctx));
        assertTrue(main.isDirectory());
        assertTrue(new File(state.getFilterDir(ctx)).isDirectory());
    }

    @Test
    public void savePathIsAPngInTheAppFolder() {
        String dir = state.getSavePath(true);
        assertTrue(dir.endsWith(File.separator + "Photo Fab"));
        assertTrue(new File(dir).isDirectory());
        String file = state.getSavePath(false);
        assertTrue(file.startsWith(dir + File.separator) && file.endsWith(".png"));
    }
}
