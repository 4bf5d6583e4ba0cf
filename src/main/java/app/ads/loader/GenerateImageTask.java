package app.ads.loader;

import android.content.Context;
import android.os.AsyncTask;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.remote.EditorState;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Each instance starts itself from its constructor on the thread pool. It must be built on the
 * main thread and never executed again.
 */
public class GenerateImageTask extends AsyncTask<String, Void, String> {
    public EditorState settings = EditorState.getInstance();
    public String effectId;
    public String resultUrl = "";
    public String imagePath;
    public GenerateCallback callback;
    public boolean polling = false;
    public String taskId;

    public GenerateImageTask(Context mContext, String path, String name, GenerateCallback callback) {
        imagePath = path;
        // The effect id is the part after the first underscore: "fx_12_a" gives "12". A name
        // without "_" throws ArrayIndexOutOfBoundsException.
        this.effectId = name.split("_")[1];
        this.callback = callback;
        this.polling = false;

        // Execution starts here, so every field has to be assigned above. Anything set after
        // construction may race with doInBackground.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public GenerateImageTask(Context mContext, String taskId, GenerateCallback callback) {
        this.taskId = taskId;
        this.callback = callback;
        this.polling = true;

        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends a GET request to the effect API and returns the response body, or "" on error.
     */
    public final String httpGet(String uri) {
        String result = "";

        try {
            Request.Builder newBuilder = new Request.Builder();
            newBuilder.addHeader("Origin", this.settings.siteUrl);
            newBuilder.addHeader("Referer", this.settings.siteUrl + "/online.php");
            newBuilder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64; rv:57.0) Gecko/20100101 Firefox/57.0");
            String baseUrl = this.settings.apiEndpoint;
            OkHttpClient client = new OkHttpClient();
            // uri is appended directly, so apiEndpoint must end where "act=..." can follow, for
            // example with "?".
            newBuilder.url(baseUrl + uri);
            newBuilder.method("GET", null);

            result = client.newCall(newBuilder.build()).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Uploads the image as a multipart POST to create an effect job and returns the response body, or "" on error.
     */
    public final String uploadImage() {
        String result = "";

        try {
            MediaType parse = MediaType.parse("image/png");
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("act", "create");
            builder.addFormDataPart("_t", "1521305832850");
            builder.addFormDataPart("effect", this.effectId);
            // The file name is everything after the last "/". With no "/" at all, lastIndexOf
            // gives -1 and the whole path is kept.
            String fileName = this.imagePath.substring(this.imagePath.lastIndexOf("/") + 1);
            File file = new File(this.imagePath);
            builder.addPart(MultipartBody.Part.createFormData("file", fileName, RequestBody.create(parse, file)));
            MultipartBody build = builder.build();


            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.addHeader("Origin", this.settings.siteUrl);
            requestBuilder.addHeader("Referer", this.settings.siteUrl + "/online.php");
            requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64; rv:57.0) Gecko/20100101 Firefox/57.0");
            requestBuilder.url(this.settings.apiEndpoint + "act=create&_t=1521305832850");
            requestBuilder.method("POST", build);
            Request request = requestBuilder.build();

            new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
            // This store belongs to this one client; httpGet builds its own client without it.
            builder2.cookieJar(new InMemoryCookieStore());


            result = builder2.build().newCall(request).execute().body().string();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Either starts a new job (storing its "pid") or polls its progress (storing "pimageurl").
     */
    @Override
    public String doInBackground(String... integers) {


        try {
            if (!this.polling) {

                // An empty body from a failed upload makes JSONObject throw, which leaves
                // resultUrl as "".
                String uploadResult = this.uploadImage();
                JSONObject response = new JSONObject(uploadResult);

                // optString gives "" for an absent key, so a missing key and a failure look the
                // same to the callback.
                this.resultUrl = response.optString("pid");
            } else {
                String jsonStr = this.httpGet("act=progress&id=" + this.taskId + "&_t=1521305832850");
                JSONObject json = new JSONObject(jsonStr);
                this.resultUrl = json.optString("pimageurl");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // The return value is not used; the outcome travels in resultUrl.
        return null;

    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread. The callback gets true with the image URL once a poll finds the
        // image; a new job's id, or a job whose image is not ready yet, comes back with false so
        // that the callback polls that id again.
        boolean ready = this.polling && !this.resultUrl.isEmpty();
        this.callback.onResult(ready, this.polling && !ready ? this.taskId : this.resultUrl);
    }

    /**
     * Cookies are kept per host. Each saveFromResponse call replaces the list stored for that key instead
     * of merging into it.
     */
    public class InMemoryCookieStore implements CookieJar {
        public final HashMap<String, List<Cookie>> cookies;

        public InMemoryCookieStore() {
            this.cookies = new HashMap<>();
        }

        @Override
        public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
            this.cookies.put(httpUrl.host(), list);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl httpUrl) {
            List<Cookie> cookieList = this.cookies.get(httpUrl.host());

            // An unknown key gets a new empty list, never null.
            return cookieList == null ? new ArrayList<>() : cookieList;
        }
    }

    public interface GenerateCallback {
        void onResult(boolean polling, String resultUrl);
    }
}
