/*
 * Runs GenerateImageTask against a local Backend to check the polling cycle. The callback gets a
 * ready flag and a string: with false, the string is a job id to poll again; with true, it is an
 * image URL on the Backend's address. await takes results one at a time, so each task is started
 * and awaited in turn.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import app.ads.loader.GenerateImageTask;
import app.remote.EditorState;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GenerateImageTaskTest {
    /**
     * Each entry holds the callback's flag and string, in the order they arrived.
     */
    private final List<Object[]> results = new ArrayList<>();

    private Object[] await() throws InterruptedException {
        // Waits up to 500 rounds of 10 ms, about five seconds, idling the main looper each round
        // so that posted callbacks run; on timeout, remove(0) throws because the list is empty.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.remove(0);
    }

    @Test
    public void aJobIsPolledUntilItsImageIsThere() throws Exception {
        Backend.start();
        // The singleton is cleared before its endpoints are pointed at the Backend's address.
        EditorState.instance = null;
        EditorState.getInstance().apiEndpoint = Backend.address() + "gen/api?";
        EditorState.getInstance().siteUrl = Backend.address();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 20 by 20 bitmap saved as PNG puts a real image file at the path the task is given.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GenerateImageTask.GenerateCallback callback = (ready, s) -> results.add(new Object[]{ready, s});

        // A job the server has not finished (here: one it does not know) is handed back to be polled again.
        new GenerateImageTask(RuntimeEnvironment.getApplication(), "unknown", callback);
        Object[] notReady = await();
        assertFalse((Boolean) notReady[0]);
        assertEquals("unknown", notReady[1]);

        // A file path with x_3 creates a job. The first reply is not ready and carries the job id,
        // and polling that id then returns ready with the URL.
        new GenerateImageTask(RuntimeEnvironment.getApplication(), file.getPath(), "x_3", callback);
        Object[] created = await();
        assertFalse((Boolean) created[0]);
        new GenerateImageTask(RuntimeEnvironment.getApplication(), (String) created[1], callback);
        Object[] done = await();
        assertTrue((Boolean) done[0]);
        assertTrue(((String) done[1]).startsWith(Backend.address()));
    }
}
