/*
 * Pins small PathUtil behaviours: joining paths, decoding Base64 and the input check in decrypt.
 */
package app.remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PathUtilTest {

    @Test
    public void combinePathJoinsWithoutSeparatorAndEndsWithOne() {
        assertEquals("a/b/", PathUtil.combinePath("a/", "b"));
        // No separator is added between the parts, only at the end, so a and b give ab/.
        assertEquals("ab/", PathUtil.combinePath("a", "b"));
    }

    @Test
    public void decodeBase64ReadsUnwrappedText() {
        assertArrayEquals("hi".getBytes(), PathUtil.decodeBase64("aGk="));
    }

    @Test(expected = IllegalArgumentException.class)
    public void decryptRejectsTextWithoutThreeParts() {
        PathUtil.decrypt("pw", "a]b]");
    }
}
