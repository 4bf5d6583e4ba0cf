/*
 * Handles the reply of an upload-id request: on success the top-level "data" string becomes
 * ApiConfig.uploadId and handleTokenResult(true) runs; on HTTP failure handleTokenResult(false)
 * runs.
 */
package app.ads.loader;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;


import org.json.JSONObject;

public class UploadIdResponseHandler extends AsyncHttpResponseHandler {
    public final ApiConfig.ArtCallback listener;
    public final ApiConfig config;

    public UploadIdResponseHandler(ApiConfig config, ApiConfig.ArtCallback artCallback) {
        this.config = config;
        this.listener = artCallback;
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {

        ApiConfig.ArtCallback artCallback = this.listener;
        if (artCallback != null) artCallback.handleTokenResult(false);
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        try {
            // Unlike the session reply, "data" is read directly as a string, not as an object. If
            // it is missing, the exception is logged and the listener is never told.
            this.config.uploadId = new JSONObject(new String(bArr)).getString("data");
            ApiConfig.ArtCallback artCallback = this.listener;

            if (artCallback != null) artCallback.handleTokenResult(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
