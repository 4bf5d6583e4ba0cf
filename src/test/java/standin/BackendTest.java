package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    @Test
    public void remoteConfigServesTheAdsParameter() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertTrue(config.fetchAndActivate().isSuccessful());
        assertEquals("200", new JSONObject(config.getString("ads")).getString("s"));
    }

    @Test
    public void artServiceReturnsTheUploadedPictureInverted() throws Exception {
        String upload = post("art/service/UploadV2?styleId=1", "image/generic", Base64.getMimeEncoder().encode(picture("jpg")));
        String id = new JSONObject(upload).getString("data");
        String result = new String(Backend.get("art/service/GetSubmissionResultV2?submissionId=" + id), StandardCharsets.UTF_8);
        BufferedImage out = ImageIO.read(new ByteArrayInputStream(
                Backend.get("art/images/generated/" + new JSONObject(result).getJSONObject("data").getString("filepath"))));
        assertTrue((out.getRGB(1, 1) & 0xff) > 200);
        assertTrue((out.getRGB(14, 1) & 0xff) < 55);
    }

    @Test
    public void generationServiceReturnsTheUploadedPictureInverted() throws Exception {
        String boundary = "b0";
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--b0\r\nContent-Disposition: form-data; name=\"file\"; filename=\"p.png\"\r\n"
                + "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(picture("png"));
        body.write("\r\n--b0--\r\n".getBytes(StandardCharsets.UTF_8));
        String pid = new JSONObject(post("gen/api?act=create", "multipart/form-data; boundary=" + boundary, body.toByteArray())).getString("pid");
        String url = new JSONObject(new String(Backend.get("gen/api?act=progress&id=" + pid), StandardCharsets.UTF_8)).getString("pimageurl");
        BufferedImage out = ImageIO.read(new ByteArrayInputStream(Backend.get(url.substring(Backend.address().length()))));
        assertEquals(0xffffff, out.getRGB(0, 0) & 0xffffff);
        assertEquals(0x000000, out.getRGB(15, 0) & 0xffffff);
    }

    /** 16x4 pixels: the left half black, the right half white. */
    private static byte[] picture(String format) throws Exception {
        BufferedImage image = new BufferedImage(16, 4, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(8, 0, 8, 4);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, format, bytes);
        return bytes.toByteArray();
    }

    private static String post(String path, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.address() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
