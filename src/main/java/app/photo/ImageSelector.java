package app.photo;

import android.graphics.Bitmap;
import android.util.Base64;

import common.effects.core.service.ArtService;
import common.effects.core.service.UploadResponseHandler;
import common.effects.core.util.AppHelper;

import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import screens.editor.art.ArtActivity;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.util.Objects;

public final class ImageSelector {
    public final ArtActivity activity;

    public ImageSelector(ArtActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles a style tap at position i: show an ad if locked, upload if not yet styled, otherwise
     * show the cached result.
     */
    public final void selectPage(int i) {
        ArtActivity activity = this.activity;
        int sessionCount = ArtActivity.sessionCount;
        AppHelper state = activity.helper;
        // 19 marks a locked style: the rewarded ad is shown instead
        if (BaseApplication.getLock(state.buildKey(state.lockKeyPrefix, "", i + 1)) == 19) {
            // Stored so AdCallback unlocks the same position after the ad finishes.
            activity.lockedPosition = i;
            activity.rewardedAd.show();
        } else if (activity.styleBitmaps[i] == null) {
            activity.selectedStyle = i;
            // A new style always starts at full opacity, so the blend slider is reset to 100.
            activity.binding.opacitySeekBar.setProgress(100);
            activity.loadingDialog.show();
            activity.styleId = activity.helper.baseName(activity.styleNames.get(i));
            ArtService service = activity.artService;
            Bitmap bitmap = activity.originalBitmap;
            String name = activity.helper.baseName(activity.sourcePath);
            String str = activity.styleId;
            Objects.requireNonNull(service);
            // With no original bitmap nothing is sent, but the loading dialog shown above stays
            // open.
            if (bitmap != null) {
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
                    // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded image
                    // body.
                    String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                    RequestParams requestParams = new RequestParams();
                    requestParams.add("categoryId", "16");
                    requestParams.add("sessionId", service.sessionId);
                    requestParams.add("watermark", "0");
                    requestParams.add("filename", URLEncoder.encode(name, "UTF-8"));
                    requestParams.add("styleId", str);
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.setUserAgent(String.format("Android Client - Operation %s - App Version %s", "UploadV2", service.appVersion));
                    client.setTimeout(service.timeout);
                    StringEntity stringEntity = new StringEntity(encodeToString);
                    // The form params go into the query string while the Base64 image is the POST
                    // body.
                    String str2 = "?" + requestParams;
                    client.post(activity, service.baseUrl + "service/UploadV2" + str2, stringEntity, "image/generic", new UploadResponseHandler(service, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (i != activity.selectedStyle) {
            activity.selectedStyle = i;
            activity.binding.opacitySeekBar.setProgress(100);
            activity.binding.previewImage.setImageBitmap(activity.styleBitmaps[activity.selectedStyle]);
            activity.resultBitmap = activity.styleBitmaps[activity.selectedStyle];
        }
    }
}
