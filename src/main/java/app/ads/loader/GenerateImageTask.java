package app.ads.loader;

import android.content.Context;
import android.os.AsyncTask;

import i.b0;
import i.c0;
import i.e0;
import i.v;
import i.x;
import i.y;
import i.z;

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
            c0.a newBuilder = new c0.a();
            newBuilder.b("Origin", this.settings.siteUrl);
            newBuilder.b("Referer", this.settings.siteUrl + "/online.php");
            newBuilder.b("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64; rv:57.0) Gecko/20100101 Firefox/57.0");
            String baseUrl = this.settings.apiEndpoint;
            z client = new z(new z.b_2());
            // uri is appended directly, so apiEndpoint must end where "act=..." can follow, for
            // example with "?".
            newBuilder.e(baseUrl + uri);
            newBuilder.c("GET", null);

            result = ((b0) client.a(newBuilder.a())).a().g.l();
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
            x parse = x.b("image/png");
            y.a builder = new y.a();
            builder.d(y.f);
            builder.a("act", "create");
            builder.a("_t", "1521305832850");
            builder.a("effect", this.effectId);
            // The file name is everything after the last "/". With no "/" at all, lastIndexOf
            // gives -1 and the whole path is kept.
            String fileName = this.imagePath.substring(this.imagePath.lastIndexOf("/") + 1);
            File file = new File(this.imagePath);
            builder.b(y.b_2.b("file", fileName, new e0(parse, file)));
            y build = builder.c();


            c0.a requestBuilder = new c0.a();
            requestBuilder.b("Origin", this.settings.siteUrl);
            requestBuilder.b("Referer", this.settings.siteUrl + "/online.php");
            requestBuilder.b("User-Agent", "Mozilla/5.0 (Windows NT 6.3; Win64; x64; rv:57.0) Gecko/20100101 Firefox/57.0");
            requestBuilder.e(this.settings.apiEndpoint + "act=create&_t=1521305832850");
            requestBuilder.c("POST", build);
            c0 request = requestBuilder.a();

            new CookieManager().setCookiePolicy(CookiePolicy.ACCEPT_ALL);

            z.b_2 builder2 = new z.b_2();
            // This store belongs to this one client; httpGet builds its own client without it.
            builder2.h = new InMemoryCookieStore();


            result = ((b0) new z(builder2).a(request)).a().g.l();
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
        // Runs on the main thread. polling tells the callback whether resultUrl holds a job id or
        // an image URL.
        this.callback.onResult(this.polling, this.resultUrl);
    }

    /**
     * Cookies are kept per httpUrl.d. Each call to a replaces the list stored for that key instead
     * of merging into it.
     */
    public class InMemoryCookieStore implements i.o {
        public final HashMap<String, List<i.n>> cookies;

        public InMemoryCookieStore() {
            this.cookies = new HashMap<>();
        }

        @Override
        public void a(v httpUrl, List<i.n> list) {
            this.cookies.put(httpUrl.d, list);
        }

        @Override
        public List<i.n> b(v httpUrl) {
            List<i.n> cookieList = this.cookies.get(httpUrl.d);

            // An unknown key gets a new empty list, never null.
            return cookieList == null ? new ArrayList<>() : cookieList;
        }
    }

    public interface GenerateCallback {
        void onResult(boolean polling, String resultUrl);
    }
}
