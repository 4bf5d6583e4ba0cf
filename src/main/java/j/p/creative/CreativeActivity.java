/*
 * Shows a photo in a fixed-aspect preview frame under a three-tab pager of FilterFragment pages,
 * and lays the current creative effect over it. onCreate sizes the layout, decodes the image named
 * by the intent's "path" extra into sourceBitmap and calls prepareEffects. prepareEffects either
 * loads an effect folder at once or shows the loader and starts an ArchiveDownloader that is given
 * a SaveResultCallback. applyEffectFolder creates the EditCanvasView on first use and feeds it
 * mask and backdrop bitmaps. setOverlayImage and setOverlayBitmap change that view later, so they
 * need applyEffectFolder to have run first.
 */
package j.p.creative;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.media.MediaPagerAdapter;
import app.databinding.ViewPagerBindingBase;
import app.dialog.DownloadDialog;
import app.dialog.LoaderDialog;
import com.selnedex.photoeffectshattering.model.TabItem;
import app.ads.loader.ArchiveDownloader;
import app.remote.PathUtil;
import app.util.ActivityLauncher;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import app.effect.ui.SaveResultCallback;
import app.effect.ui.CreativeSaveClickListener;
import app.effect.ui.EditCanvasView;
import app.effect.ui.FilterFragment;

import java.io.File;
import java.util.ArrayList;

public class CreativeActivity extends BaseActivity implements FilterFragment.FilterCallback {
    public static final int startPosition = 0;
    public ViewPagerBindingBase binding;
    public LoaderDialog menuHelper;
    public DownloadDialog loader;
    public ArrayList<TabItem> tabs = new ArrayList<>();
    public int selectedIndex = -1;
    public Bitmap sourceBitmap;
    public EditCanvasView overlayView;
    public int frameWidth, frameHeight;
    public Bitmap[] thumbnails;
    public String sourcePath, imagePath;

    /**
     * The literal "None" clears the overlay; any other value is treated as a file path and decoded
     * from disk.
     */
    public void setOverlayImage(String path) {
        if (path.equals("None"))
            overlayView.setOverlayBitmap(null);
        else
            overlayView.setOverlayBitmap(BitmapFactory.decodeFile(path));
    }

    public final void setOverlayBitmap(Bitmap bitmap) {
        EditCanvasView ov = overlayView;
        // Scaled without filtering to the canvas's own viewWidth by viewHeight, then invalidate
        // forces a redraw with the new bitmap.
        ov.sourceBitmap = Bitmap.createScaledBitmap(bitmap, ov.viewWidth, ov.viewHeight, false);
        ov.invalidate();
    }

    public final void prepareEffects() {
        // appendAll is given the frame and creative directory names, a "zip/" segment, the current
        // effect's name, "1" and ".zip"; buildLocalPath then maps that name to a location under
        // the creative directory, which is checked below.
        String zipFile = ActivityLauncher.appendAll(new StringBuilder().append(PathUtil.combinePath(config.frameName, config.creativeDirName)).append("zip/"), config.currentEffect.name, "1", ".zip");
        String dir = ActivityLauncher.buildLocalPath(config, zipFile, new StringBuilder().append(config.getCreativeDir(this)).append(File.separator));
        // Use the already extracted effect, otherwise download it first
        if (ActivityLauncher.fileExists(dir))
            applyEffectFolder(dir + File.separator);
        else {
            // The loader dialog is shown before the download starts; the SaveResultCallback handed
            // to ArchiveDownloader holds a reference to this activity.
            loader.show();
            new ArchiveDownloader(this, zipFile, config.getCreativeDir(this), new SaveResultCallback(this));
        }
    }

    /**
     * path must end with a separator, because the file names b.png (the underlay) and m.png (the
     * mask) are appended to it directly.
     */
    public void applyEffectFolder(String path) {
        Bitmap back = BitmapFactory.decodeFile(path + "b.png");
        Bitmap mask = BitmapFactory.decodeFile(path + "m.png");
        // The canvas view is created once, sized to the frame computed in onCreate, and reused for
        // every later effect.
        if (overlayView == null) {
            overlayView = new EditCanvasView(this, sourceBitmap, frameWidth, frameHeight);
            binding.contentView.addView(overlayView);
        }
        EditCanvasView ov = overlayView;
        // Both layers are rescaled to the view's dimensions so that they share one size on the
        // canvas.
        ov.maskBitmap = Bitmap.createScaledBitmap(mask, ov.viewWidth, ov.viewHeight, false);
        ov.underlayBitmap = Bitmap.createScaledBitmap(back, ov.viewWidth, ov.viewHeight, false);
        ov.invalidate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_creative);

        showInterstitial(false);
        showBanner(binding.adFrame);

        menuHelper = new LoaderDialog(this);
        loader = new DownloadDialog(this);

        // Init tabs
        tabs.add(new TabItem(getResourceString(R.string.effect), 21));
        tabs.add(new TabItem(getResourceString(R.string.filter), 16));
        tabs.add(new TabItem(getResourceString(R.string.frame), 17));

        // Adapter
        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        // One FilterFragment per tab; its "type" argument carries the tab's number (21, 16 or 17),
        // and its callback points back to this activity.
        for (int i = 0; i < tabs.size(); i++) {
            Bundle data = new Bundle();
            data.putInt("type", tabs.get(i).type);
            FilterFragment fragment = new FilterFragment();
            fragment.setArguments(data);
            fragment.callback = this;
            String title = tabs.get(i).title;
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }

        binding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so none of the three fragments is torn down
        // when switching tabs.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        applyTabTypeface(binding.tabLayout);
        binding.saveButton.setOnClickListener(new CreativeSaveClickListener(this));

        // Resize preview
        frameWidth = config.width * 710 / 720;
        frameHeight = frameWidth * 800 / 606;
        int defaultHeight = config.height * 800 / 1280;
        // The frame keeps a 606:800 aspect. On a 720x1280 screen frameWidth is 710 and frameHeight
        // is 937, which exceeds the 800 cap, so the height becomes 800 and the width 606.
        if (frameHeight > defaultHeight) {
            frameHeight = defaultHeight;
            frameWidth = frameHeight * 606 / 800;
        }

        // The save button is a square one tenth of this height, 70 px on a 1280-px-tall screen.
        int height = config.height * 700 / 1280;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(frameWidth, frameHeight, Gravity.CENTER_HORIZONTAL);
        flp.topMargin = config.height * 5 / 1280;
        binding.contentView.setLayoutParams(flp);

        flp = new FrameLayout.LayoutParams(height / 10, height / 10, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        flp.rightMargin = config.width * 5 / 720;
        binding.saveButton.setLayoutParams(flp);
        if (config.altNextButton) {
            binding.saveButton.setRotation(270);
        }

        // Source image
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent must carry extras with a "path" entry; the file at that path becomes the
        // source image.
        imagePath = bundle.getString("path");
        sourceBitmap = BitmapFactory.decodeFile(imagePath);

        // thumbnails
        thumbnails = new Bitmap[config.stickerNames.size()];

        // effect
        prepareEffects();

        // Action bar
        binding.toolbar.setJazzyBarListener(() -> super.onBackPressed());
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored by the fragment manager after recreation are not the ones built in
        // onCreate, so the callback is attached again here.
        if (fragment instanceof FilterFragment)
            ((FilterFragment) fragment).callback = this;
    }

}
