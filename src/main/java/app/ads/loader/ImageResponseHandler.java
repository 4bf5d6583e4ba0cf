/*
 * Turns the JSON reply of an image request into an image URL: on success it reads data.filepath
 * and joins it to the config's imageBaseUrl. An HTTP failure or a null filepath passes an empty
 * string to downloadImage instead. If the reply cannot be parsed, the exception is only logged and
 * the listener is not called.
 */
package app.ads.loader;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;


import org.json.JSONObject;

public class ImageResponseHandler extends AsyncHttpResponseHandler {
    public final ApiConfig.ArtCallback listener;
    public final ApiConfig config;

    public ImageResponseHandler(ApiConfig config,ApiConfig.ArtCallback artCallback) {
        this.config = config;
        this.listener = artCallback;
    }
    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {

        ApiConfig.ArtCallback artCallback = this.listener;
        if (artCallback != null) artCallback.downloadImage("");
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        try {
            // Android's getString turns a JSON null into the text "null", which is why the check
            // below compares against that string; a missing data or filepath key throws into the
            // catch.
            String imagePath = new JSONObject(new String(bArr)).getJSONObject("data").getString("filepath");

            if (imagePath == null || imagePath.equals("null")) {

                ApiConfig.ArtCallback artCallback = this.listener;

                if (artCallback != null) artCallback.downloadImage("");
            } else {
                // No slash is added here, so the base supplies it: base "B/" and filepath "a.png"
                // give "B/images/generated/a.png".
                String imageUrl = this.config.imageBaseUrl + "images/generated/" + imagePath;

                ApiConfig.ArtCallback artCallback = this.listener;
                if (artCallback != null) artCallback.downloadImage(imageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
