/*
 * Checks AdConfigLoader against the local Backend. One test lets the loader fetch and parse the
 * served config into the shared EditorState singleton, then reads names, URLs, effect entries,
 * locks and a downloaded house-ad file from it. The other test feeds parseResponse a payload whose
 * data object is empty and expects a false callback. The loader reports success through a Boolean
 * callback, captured in a one-element array so the lambda can write it.
 */
package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.remote.EditorState;

import java.io.File;

import com.selnedex.photoeffectshattering.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdConfigLoaderTest {
    /**
     * The shared singleton, so values the loader writes in any test stay visible through this
     * field.
     */
    private final EditorState settings = EditorState.getInstance();

    @Test
    public void servedDataFillsEditorState() throws Exception {
        Backend.start();
        Boolean[] result = {null};
        new AdConfigLoader(RuntimeEnvironment.getApplication(), ok -> result[0] = ok);
        // Runs the main looper's queued tasks; the assertions below rely on the callback having
        // been delivered by then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result[0]);
        assertEquals(Backend.address(), settings.frameName);
        assertEquals(Backend.address() + "gen/api?", settings.apiEndpoint);
        assertEquals(Backend.address() + "app_banner/banner.png", settings.favoritePhotos.get(0).second);
        assertEquals("fire", settings.effectsMain.get(0).name);
        assertEquals("preview/fire1.webp", settings.effectsMain.get(0).label);
        assertEquals(1, settings.effectsMain.get(1).mode);
        assertEquals(Backend.address() + "square/style_1.jpg", settings.stickerNames.get(1));
        assertEquals(19, BaseApplication.getLock(settings.buildFileName(settings.mainDirName, "fire", 2)));
        // The sticker list is Blend's: its locks are keyed as Blend reads and unlocks them.
        assertEquals(19, BaseApplication.getLock(settings.buildFileName(settings.blendDirName, "star", 2)));
        File houseAd = new File(settings.recentPhotos.get(0).second);
        // The house-ad file appears asynchronously, so this polls every 50 ms for up to 100 tries,
        // about five seconds, before asserting.
        for (int i = 0; i < 100 && !houseAd.exists(); i++) Thread.sleep(50);
        assertTrue(houseAd.exists());
    }

    @Test
    public void missingSectionReportsFailure() {
        Boolean[] result = {null};
        AdConfigLoader loader = new AdConfigLoader(RuntimeEnvironment.getApplication(), ok -> result[0] = ok);
        // The ads entry alone is not enough: an empty data object counts as a missing section, so
        // the callback gets false.
        loader.parseResponse("{\"ads\":[{\"er\":\"http://127.0.0.1:18080/\"}],\"data\":{}}");
        assertFalse(result[0]);
    }
}
