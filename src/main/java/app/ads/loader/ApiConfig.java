/*
 * Shared settings and results for the image API: SessionResponseHandler and
 * UploadIdResponseHandler write sessionId and uploadId here, ImageResponseHandler reads
 * imageBaseUrl, and all three report through ArtCallback.
 */
package app.ads.loader;

import app.remote.EditorState;

public class ApiConfig {

    public static ApiConfig instance;
    public String sessionId = "";

    /**
     * Copied from EditorState when the object is built, so a later change there does not reach an
     * existing instance.
     */
    public String apiUrl = EditorState.getInstance().apiUrl;

    public String imageBaseUrl = EditorState.getInstance().imageBaseUrl;
    public int timeout = 30000;
    public String version = "1.4.7";
    public String uploadId = "";


    public interface ArtCallback {
        void dismissLoading(boolean success);

        void handleTokenResult(boolean success);

        void downloadImage(String imageUrl);
    }
}
