/*
 * Decides what happens when the style at a list position is picked. A locked style opens the
 * premium dialog. A style not fetched yet is uploaded together with the original photo to the
 * image service. A style already fetched is shown from the activity's bitmap cache. The upload's
 * answer goes to an UploadIdResponseHandler built with the same config and activity.
 */
package app.photo;

import android.graphics.Bitmap;
import android.util.Base64;

import app.ads.loader.ApiConfig;
import app.ads.loader.UploadIdResponseHandler;
import app.remote.EditorState;

import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import j.p.art.ArtActivity;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Objects;

public final class ImageSelector {
    public final ArtActivity activity;

    public ImageSelector(ArtActivity activity) {
        this.activity = activity;
    }

    public final void selectPage(int i) {
        ArtActivity activity = this.activity;
        EditorState state = activity.config;
        // 19 marks a locked style: the rewarded ad is shown instead
        if (BaseApplication.getLock(state.buildFileName(state.picasDirName, "", i + 1)) == 19) {
            // retryCount remembers the zero-based position, so AdCallback can unlock key position
            // + 1 after the ad.
            activity.retryCount = i;
            activity.adManager.showPremiumDialog();
        } else if (activity.bitmaps[i] == null) {
            // selectedIndex is set before the request so the downloaded image lands in this slot.
            activity.selectedIndex = i;
            // Resetting the bar to 100 shows the new style at full strength. It does not start a
            // blend, because fromUser is false here.
            activity.binding.seekBar.setProgress(100);
            activity.loadingDialog.show2();
            // sessionToken is the item name without its extension, and it is sent below as the
            // styleId.
            activity.sessionToken = activity.config.stripExtension(activity.items.get(i));
            ApiConfig service = activity.config2;
            Bitmap bitmap = activity.originalBitmap;
            String name = activity.config.stripExtension(activity.imagePath);
            String str = activity.sessionToken;
            Objects.requireNonNull(service);
            // Without an original bitmap no request is sent, and the loading dialog stays shown.
            if (bitmap != null) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The photo is sent as a JPEG at quality 75, Base64-encoded with default
                    // flags, as the raw request body.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                    RequestParams requestParams = new RequestParams();
                    requestParams.add("categoryId", "16");
                    requestParams.add("sessionId", service.sessionId);
                    requestParams.add("watermark", "0");
                    requestParams.add("filename", URLEncoder.encode(name, "UTF-8"));
                    requestParams.add("styleId", str);
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.setUserAgent(String.format("Android Client - Operation %s - App Version %s", "UploadV2", service.version));
                    client.setTimeout(service.timeout);
                    StringEntity stringEntity = new StringEntity(encodeToString);
                    // The parameters travel in the query string because the body carries the
                    // image. The filename was URL-encoded before RequestParams took it.
                    String str2 = "?" + requestParams;
                    client.post(activity, service.imageBaseUrl + "service/UploadV2" + str2, stringEntity, "image/generic", new UploadIdResponseHandler(service, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (i != activity.selectedIndex) {
            activity.selectedIndex = i;
            activity.binding.seekBar.setProgress(100);
            activity.binding.contentImage.setImageBitmap(activity.bitmaps[activity.selectedIndex]);
            activity.displayBitmap = activity.bitmaps[activity.selectedIndex];
        }
    }
}
