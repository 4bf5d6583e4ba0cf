/*
 * Handles the reply of a session request: on success it stores data.sessionId in the shared
 * ApiConfig, then calls dismissLoading(true); on HTTP failure it calls dismissLoading(false).
 */
package app.ads.loader;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;


import org.json.JSONObject;

public class SessionResponseHandler extends AsyncHttpResponseHandler {
    public final ApiConfig.ArtCallback listener;
    public final ApiConfig config;

    public SessionResponseHandler(ApiConfig config, ApiConfig.ArtCallback artCallback) {
        this.config = config;
        this.listener = artCallback;
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {

        ApiConfig.ArtCallback artCallback = this.listener;
        if (artCallback != null) artCallback.dismissLoading(false);
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        try {
            // The id is stored before the listener runs, so the callback already sees it. A reply
            // without data.sessionId throws here, is only logged, and no callback fires.
            this.config.sessionId = new JSONObject(new String(bArr)).getJSONObject("data").getString("sessionId");
            ApiConfig.ArtCallback artCallback = this.listener;

            if (artCallback != null) artCallback.dismissLoading(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
