/*
 * Shows a picked image scaled to fit a frame, under a horizontal list built from config.fontNames,
 * with a hidden 0–100 seek bar and banner, interstitial and AdManager2 ads. onCreate shows a
 * loading dialog, then either dismisses it at once, when the shared ApiConfig already holds a
 * session id, or asks for a session token over HTTP and hands the reply to SessionResponseHandler.
 * handleTokenResult and downloadImage are the follow-up entry points. Success, or an empty file
 * name, posts a ResultPoster after 2.5 s. A non-empty name starts a FileDownloader into the deep
 * directory, and failure dismisses the dialog with a toast.
 */
package j.p.art;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdManager2;
import app.ads.loader.ApiConfig;
import app.ads.loader.FileDownloader;
import app.ads.loader.SessionResponseHandler;
import app.databinding.DirectionBindingBase;
import app.dialog.DownloadDialog;
import app.dialog.LoaderDialog;
import app.util.ActivityLauncher;
import app.photo.AdCallback;
import app.photo.BlendSeekBarListener;
import app.photo.FilterClickListener;
import app.photo.ImageLoadListener;
import app.photo.ImageSelector;
import app.photo.PhotoAdapter;
import app.photo.ResultPoster;
import app.util.BitmapUtils;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;

public class ArtActivity extends BaseActivity implements ApiConfig.ArtCallback {

    public DirectionBindingBase binding;
    public static final int DEFAULT_VALUE = 0;

    public Bitmap originalBitmap;
    public Bitmap displayBitmap;
    public Bitmap[] bitmaps;

    public String imagePath;
    public ArrayList<String> items = new ArrayList<>();
    public LoaderDialog loadingDialog;
    public ApiConfig config2;
    public PhotoAdapter adapter;
    public AdManager2 adManager;
    public int retryCount;
    public String sessionToken;
    public int selectedIndex = -1;

    public DownloadDialog cropHelper;

    /**
     * Creates the ApiConfig singleton on the first construction and reuses it afterwards, so a
     * session id obtained once is seen by every later instance.
     */
    public ArtActivity() {
        if (ApiConfig.instance == null){
            ApiConfig.instance=new ApiConfig();
        }
        config2 = ApiConfig.instance;
        retryCount=0;

    }

    /**
     * Dismisses only when the flag is true; false leaves the dialog showing.
     */
    public void dismissLoading(boolean b) {
        if (b) {
            loadingDialog.dismissSafely();
        }

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_td);

        binding.toolbar.init();
        showInterstitial(false);
        showBanner(binding.adFrame);

        loadingDialog = new LoaderDialog(this);
        cropHelper = new DownloadDialog(this);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sizes are scaled from a 1280-pixel reference height; with config.height 1920 the margin
        // is 20*1920/1280 = 30 px.
        int margin = 20 * this.config.height / 1280;
        layoutParams1.bottomMargin = margin;
        layoutParams1.topMargin = margin;
        this.binding.seekBar.setLayoutParams(layoutParams1);
        layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.bottomMargin = 20 * this.config.height / 1280;
        this.binding.recyclerView.setLayoutParams(layoutParams1);
        this.binding.directionLinear.setVisibility(View.GONE);
        this.binding.seekBar.setMax(100);
        this.binding.seekBar.setProgress(100);
        this.binding.seekBar.setVisibility(View.GONE);
        this.binding.seekBar.setOnSeekBarChangeListener(new BlendSeekBarListener(this));
        this.binding.saveButton.setOnClickListener(new FilterClickListener(this));
        this.items = this.config.fontNames;
        // One bitmap slot per list item, sized once here. items is the same list object as
        // config.fontNames, not a copy.
        this.bitmaps = new Bitmap[this.items.size()];
        this.adapter = new PhotoAdapter(this, this.items, new ImageSelector(this));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.binding.recyclerView.setAdapter(this.adapter);
        // The launching intent must carry extras with a "path" string. getExtras() is dereferenced
        // without a null check.
        this.originalBitmap = BitmapUtils.decodeBitmap(this.imagePath = this.getIntent().getExtras().getString("path"));
        this.binding.contentImage.setImageBitmap(this.originalBitmap);
        this.displayBitmap = this.originalBitmap;
        Bitmap sourceBitmap = this.displayBitmap;
        // Fits the image inside a box of 710/720 of the width by 850/1280 of the height, keeping
        // its aspect ratio with integer division. At 720x1280 the box is 710x850. A 1000x2000
        // bitmap gives fittedHeight 1420 > 850, so the width shrinks to 1000*850/2000 = 425. A
        // 2000x1000 bitmap gives 355, which becomes the height.
        int frameWidth = this.config.width * 710 / 720;
        int frameHeight = 850 * this.config.height / 1280;
        int fittedHeight = sourceBitmap.getHeight() * frameWidth / this.originalBitmap.getWidth();
        if (fittedHeight > frameHeight) {
            frameWidth = this.originalBitmap.getWidth() * frameHeight / this.originalBitmap.getHeight();
        } else {
            frameHeight = fittedHeight;
        }

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER_HORIZONTAL);
        int height = this.config.height * 5 / 1280;
        frameParams.topMargin = height;
        this.binding.contentView.setLayoutParams(frameParams);
        // Square save button, 70/1280 of the height per side, right-aligned with a margin of 5/720
        // of the width.
        int buttonSize = this.config.height * 70 / 1280;
        frameParams = new FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        height = this.config.width * 5 / 720;
        frameParams.rightMargin = height;
        this.binding.saveButton.setLayoutParams(frameParams);
        if (this.config.showPromo) {
            this.binding.saveButton.setRotation(270.0F);
        }
        // The dialog stays up until the session check below or a later callback dismisses it.
        this.loadingDialog.show2();
        ApiConfig apiConfig = this.config2;

        // A non-empty sessionId means a token was already fetched, so no request is made.
        if (!apiConfig.sessionId.equals("")) {
            this.dismissLoading(true);
        } else {
            RequestParams params = new RequestParams();
            AsyncHttpClient client = new AsyncHttpClient();
            // The request carries applicationId taken from apiUrl and the configured timeout. It
            // sends a user agent naming the operation and app version and calls imageBaseUrl +
            // "service/GetSessionTokenV1".
            params.add("applicationId", apiConfig.apiUrl);
            client.setTimeout(apiConfig.timeout);
            client.setUserAgent(String.format("Android Client - Operation %s - App Version %s", new Object[]{"GetSessionTokenV1", apiConfig.version}));
            client.get(ActivityLauncher.buildUrl(new StringBuilder(), apiConfig.imageBaseUrl, "service/GetSessionTokenV1"), params, new SessionResponseHandler(apiConfig, this));
        }

        this.binding.toolbar.setJazzyBarListener(this::onBackPressed);
        this.adManager = new AdManager2(this, new AdCallback(this));
    }

    /**
     * new Handler() binds to the calling thread's Looper, so ResultPoster runs on that thread 2500
     * ms later. The FileDownloader is not stored; its outcome reaches the activity through
     * ImageLoadListener.
     */
    public void downloadImage(String fileName) {
        if (fileName.equals("")) {
            (new Handler()).postDelayed(new ResultPoster(this), 2500L);
        } else {
            StringBuilder dirBuilder = new StringBuilder().append(this.config.getDeepDir(this)).append(File.separator);
            String filePath = ActivityLauncher.buildFilePath(this.config, fileName, dirBuilder);
            new FileDownloader(this, fileName, filePath, new ImageLoadListener(this));
        }
    }

    /**
     * On success the loading dialog is left up and ResultPoster is posted after 2500 ms. On
     * failure the dialog is dismissed here and a retry message is shown.
     */
    public void handleTokenResult(boolean success) {
        if (success) {
            (new Handler()).postDelayed(new ResultPoster(this), 2500L);
        } else {
            this.loadingDialog.dismissSafely();
            this.showToast(this.getResourceString(R.string.please_try_again));
        }
    }
}
