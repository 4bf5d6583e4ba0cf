/*
 * Asks the image service for the finished result of the current upload. The upload and session ids
 * stored on the activity's ApiConfig go as GET parameters, and the response goes to an
 * ImageResponseHandler bound to the same config and activity.
 */
package app.photo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import app.ads.loader.ApiConfig;
import app.ads.loader.ImageResponseHandler;

import j.p.art.ArtActivity;

import java.util.Objects;

public final class FetchResultTask implements Runnable {
    public final ArtActivity activity;

    public FetchResultTask(ArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ArtActivity activity = this.activity;
        ApiConfig service = activity.config2;
        // A null config throws NullPointerException here, outside the try, so the catch below does
        // not swallow it.
        Objects.requireNonNull(service);
        try {
            RequestParams requestParams = new RequestParams();
            requestParams.add("submissionId", service.uploadId);
            requestParams.add("sessionId", service.sessionId);
            AsyncHttpClient client = new AsyncHttpClient();
            client.setTimeout(service.timeout);
            client.setUserAgent(String.format("Android Client - Operation %s - App Version %s", "GetSubmissionResultV2", service.version));
            client.get(service.imageBaseUrl + "service/GetSubmissionResultV2", requestParams, new ImageResponseHandler(service, activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
