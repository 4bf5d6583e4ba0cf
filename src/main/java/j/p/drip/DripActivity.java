/*
 * Builds a drip-style cutout of an image. onCreate crops the transparent margins off
 * config.frameBitmap to form sourceBitmap, then looks for the selected drip image in a cache
 * subfolder. It uses that image directly or fetches it with FileDownloader under a
 * DripDownloadCallback while a progress dialog shows. buildDripBitmap erases the parts of the
 * source covered by the drip image and gives the result to an ImageTouchView, creating the view on
 * the first call and rescaling into it afterwards. setDripImage sets or clears a square overlay on
 * that same view, so the view must already exist. Three FilterFragment tabs call back through
 * FilterListener, and a native banner with an image fallback fills the ad frame.
 */
package j.p.drip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AdManager2;
import app.ads.AdManager3;
import app.ads.NativeAdManager;
import app.ads.loader.FileDownloader;
import app.databinding.AbstractMainBinding;
import app.dialog.DownloadDialog;
import app.filter.DripDownloadCallback;
import app.filter.DripReadyCallback;
import app.filter.FilterFragment;
import app.filter.ImageTouchView;
import app.filter.PreviewClickListener;
import app.media.MediaPagerAdapter;
import app.model.ModeSpec;
import app.remote.PathUtil;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class DripActivity extends BaseActivity implements FilterFragment.FilterListener {
    public static final int defaultTab = 0;
    public AbstractMainBinding binding;
    public DownloadDialog menuHelper;
    public DownloadDialog loader;
    public ArrayList<ModeSpec> tabs = new ArrayList<>();
    public AdManager2 adManager;
    public FilterFragment fragment;
    public ImageTouchView dripView;
    public Bitmap sourceBitmap;
    public int viewSize;

    /**
     * The literal "None" clears the overlay. Otherwise the decoded file is stretched to a viewSize
     * square regardless of its aspect. Both branches reset backgroundColor to 0.
     */
    public void setDripImage(String path) {
        if (path.equals("None")) {
            dripView.backgroundColor = 0;
            dripView.overlay = null;
            dripView.invalidate();
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, viewSize, viewSize, false);
            dripView.backgroundColor = 0;
            dripView.overlay = scaled;
            dripView.invalidate();
        }
    }

    /**
     * The drip image is fitted inside the source's size while keeping its own aspect, anchored
     * bottom-left, and then used as an eraser on the source.
     */
    public void buildDripBitmap(String path) {
        Bitmap backDropBitmap = BitmapFactory.decodeFile(path);

        int bitmapWidth = sourceBitmap.getWidth();
        int bitmapHeight = sourceBitmap.getHeight();

        float drawableRatio = (float) backDropBitmap.getWidth() / (float) backDropBitmap.getHeight();
        float bitmapRatio;

        // Scaling is skipped when the source has a zero dimension, which leaves the drip at its
        // decoded size.
        if (bitmapHeight > 0 && bitmapWidth > 0) {
            bitmapRatio = (float) bitmapWidth / (float) bitmapHeight;
            // Example: a 600x800 source (ratio 0.75) and a 1000x500 drip (ratio 2.0). Since 0.75
            // is not larger, the height becomes 600 / 2.0 = 300, giving a 600x300 drip.
            if (bitmapRatio > drawableRatio) {
                bitmapWidth = (int) ((float) bitmapHeight * drawableRatio);
            } else {
                bitmapHeight = (int) ((float) bitmapWidth / drawableRatio);
            }

            backDropBitmap = Bitmap.createScaledBitmap(backDropBitmap, bitmapWidth, bitmapHeight, true);
        }

        Bitmap resultDrawable = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasDrawable = new Canvas(resultDrawable);
        // Drawn on a transparent canvas the size of the source, with its bottom edge on the
        // source's bottom; in the example it starts at y = 800 - 300 = 500.
        canvasDrawable.drawBitmap(backDropBitmap, 0, sourceBitmap.getHeight() - backDropBitmap.getHeight(), null);

        //mask image
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(resultBitmap);
        Paint mPaint = new Paint();
        mPaint.setFilterBitmap(false);

        mCanvas.drawBitmap(sourceBitmap, 0, 0, null);
        // DST_OUT keeps the source only where the drip layer is transparent. Each result alpha is
        // the source alpha times one minus the drip alpha, so opaque drip pixels cut holes.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mCanvas.drawBitmap(resultDrawable, 0, 0, mPaint);
        mPaint.setXfermode(null);

        // The first call creates the view with the full-size result; later calls replace its
        // bitmap.
        if (dripView == null) {
            dripView = new ImageTouchView(this, resultBitmap, viewSize);
            binding.contentFrame.addView(dripView);
        } else {
            int width = dripView.getWidth();
            // The target height is the view's width, and the width keeps the result's aspect: a
            // 600x800 result in a 710-px-wide view becomes 532x710 after integer division.
            dripView.bitmap = Bitmap.createScaledBitmap(resultBitmap, resultBitmap.getWidth() * width / resultBitmap.getHeight(), width, false);
            dripView.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drip);

        showInterstitial(false);
        showBanner(binding.adFrame);

        // Init menuHelper
        menuHelper = new DownloadDialog(this);

        // Init tabs
        tabs.add(new ModeSpec(getResourceString(R.string.drip), 11));
        tabs.add(new ModeSpec(getResourceString(R.string.background), 7));
        tabs.add(new ModeSpec(getResourceString(R.string.color), 8));

        // Adapter
        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabs.size(); i++) {
            Bundle data = new Bundle();
            // Each page's "type" argument is the tab's flags value: 11, 7 or 8.
            data.putInt("type", tabs.get(i).flags);
            FilterFragment fragment = new FilterFragment();
            fragment.setArguments(data);
            fragment.listener = this;
            String title = tabs.get(i).name;
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }

        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        applyTabTypeface(binding.tabLayout);
        binding.saveButton.setOnClickListener(new PreviewClickListener(this));

        // Resize preview
        viewSize = config.width * 710 / 720;
        // The preview is a square of viewSize, 710 px on a 720-px-wide screen.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(viewSize, viewSize, Gravity.CENTER_HORIZONTAL);
        flp.topMargin = config.height * 5 / 1280;
        binding.contentFrame.setLayoutParams(flp);

        // The save button is one tenth of this height tall, 60 px on a 1280-px screen, and it
        // wraps its text width.
        int height = config.height * 600 / 1280;
        flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height / 10, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        flp.rightMargin = config.width * 10 / 720;
        binding.saveButton.setLayoutParams(flp);
        applyTextStyle(binding.saveButton, 30);
        if (config.showPromo) {
            binding.saveButton.setText(getResourceString(R.string.next));
        }

        // Autocrop
        Bitmap image = config.frameBitmap;
        int x, y, w, h;
        boolean quit;

        w = image.getWidth();
        h = image.getHeight();
        int[] pix = new int[w * h];
        // pix is row-major with a stride of the image width, so pixel (C, R) sits at C + R *
        // width. Any nonzero ARGB value counts as content.
        image.getPixels(pix, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        int R, C, firstX = 0, lastX = image.getWidth(), firstY = 0, lastY = image.getHeight();

        //horizontal
        quit = false;
        // Finds the leftmost column holding content by scanning columns left to right and each
        // column's rows top to bottom.
        for (C = 0; C < image.getWidth(); C++) {
            for (R = 0; R < image.getHeight(); R++)
                if (pix[C + (R * image.getWidth())] != 0) {
                    firstX = C;
                    quit = true;
                    break;
                }
            if (quit)
                break;
        }
        x = firstX;
        //vertical
        quit = false;
        // Finds the top row with content, looking only at columns from x onward because columns
        // left of x are already known to be empty.
        for (R = 0; R < image.getHeight(); R++) {
            for (C = x; C < image.getWidth(); C++)
                if (pix[C + (R * image.getWidth())] != 0) {
                    firstY = R;
                    quit = true;
                    break;
                }
            if (quit)
                break;
        }
        y = firstY;
        //horizontal
        quit = false;
        // Scans columns right to left down to x, with rows bottom-up down to y, for the rightmost
        // content column; lastX is set one past it.
        for (C = image.getWidth() - 1; C >= x; C--) {
            for (R = image.getHeight() - 1; R >= y; R--) {
                if (pix[C + (R * image.getWidth())] != 0) {
                    lastX = C + 1;
                    quit = true;
                    break;
                }
            }
            if (quit)
                break;
        }
        // lastX and lastY are exclusive bounds; for content spanning columns 10 to 19, w is 10.
        w = lastX - x;

        //vertical
        quit = false;
        // Runs the same bottom-up search for the lowest content row, limited to the left and top
        // bounds already found; lastY is set one past it.
        for (R = image.getHeight() - 1; R >= y; R--) {
            for (C = image.getWidth() - 1; C >= x; C--)
                if (pix[C + (R * image.getWidth())] != 0) {
                    lastY = R + 1;
                    quit = true;
                    break;
                }
            if (quit)
                break;
        }
        h = lastY - y;
        // A fully transparent cutout leaves all bounds at their defaults, which yields the
        // full-size crop.
        sourceBitmap = Bitmap.createBitmap(image, x, y, w, h);

        // Prepare drip
        String downloadable = ActivityLauncher.appendAll(new StringBuilder().append(PathUtil.combinePath(config.frameName, config.dripDirName)).append("zip/"), config.selectedEffect.name, "1", ".webp");
        File folder = config.getCacheSubdir(this, config.dripDirName);
        // The cache subfolder is created up front so that the local path built below sits in an
        // existing directory.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String path = ActivityLauncher.buildLocalPath(config, downloadable, new StringBuilder().append(folder.getAbsolutePath()).append(File.separator));
        if (ActivityLauncher.fileExists(path))
            buildDripBitmap(path);
        else {
            // loader is only created here when a download is needed; menuHelper is a separate
            // dialog.
            if (loader == null) {
                loader = new DownloadDialog(this);
            }
            loader.showWithProgress();
            // FileDownloader is given the remote name and the local path; the DripDownloadCallback
            // holds a reference to this activity.
            new FileDownloader(this, downloadable, path, new DripDownloadCallback(this));
        }

        // Action bar
        binding.toolbar.setJazzyBarListener(() -> super.onBackPressed());

        // Ad manager
        adManager = new AdManager2(this, new DripReadyCallback(this));

        // init banner
        int bannerHeight = 120 * config.width / 720;
        // Banner height scales at 120 px per 720 px of screen width, 180 px on a 1080-px-wide
        // screen.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(config.width, bannerHeight);
        binding.adBannerFrame.setLayoutParams(llp);

        // If the native banner is not shown, an image fallback is placed in the same frame.
        if (!NativeAdManager.getInstance().showNativeBanner(this, binding.adBannerFrame))
            AdManager3.getInstance().showImageFallback(this, binding.adBannerFrame);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored by the fragment manager after recreation are not the ones built in
        // onCreate, so the listener is attached again here.
        if (fragment instanceof FilterFragment)
            ((FilterFragment) fragment).listener = this;
    }

}
