package com.selnedex.photoeffectshattering.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.adapter.TabPagerAdapter;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.databinding.ActivityFilterBinding;
import com.selnedex.photoeffectshattering.dialog.DialogHelper;
import com.selnedex.photoeffectshattering.dialog.LoadingDialog;
import com.selnedex.photoeffectshattering.filterui.EffectFragment;
import com.selnedex.photoeffectshattering.filterui.EffectView;
import com.selnedex.photoeffectshattering.filterui.FilesDownloadedCallback;
import com.selnedex.photoeffectshattering.filterui.FilterDoneClickListener;
import com.selnedex.photoeffectshattering.filterui.NativeAdCloseListener;
import com.selnedex.photoeffectshattering.filterui.ShareCallback;
import com.selnedex.photoeffectshattering.filterui.TabPageChangeListener;
import com.selnedex.photoeffectshattering.filterui.effect.EffectFilter;
import com.selnedex.photoeffectshattering.filterui.effect.EffectProcessor;
import com.selnedex.photoeffectshattering.filterui.effect.SetFilterTask;
import com.selnedex.photoeffectshattering.filterui.loader.FileDownloader;
import com.selnedex.photoeffectshattering.filterui.loader.FilterFactory;
import com.selnedex.photoeffectshattering.model.FilterItem;
import com.selnedex.photoeffectshattering.model.TabItem;
import com.selnedex.photoeffectshattering.share.ShareHelper;

import java.io.File;
import java.util.ArrayList;

public class FilterActivity extends BaseActivity implements EffectFragment.Listener {

  public DialogHelper bannerHelper;
  public boolean isDoneMode = false;

  public static final int NO_TYPE = 0;

  public ActivityFilterBinding binding;
  public EffectView effectView;

  public ArrayList<TabItem> tabs = new ArrayList<TabItem>();

  public Bitmap previewBitmap;
  public Bitmap resultBitmap;

  public EffectProcessor effectManager;
  public ShareHelper shareHelper;
  public EffectFilter effectResult;

  public FilterItem sourceLoader;
  public LoadingDialog loadingDialog;

  public Bitmap lightenBitmap;
  public Bitmap overlayBitmap;
  public PorterDuffXfermode lightenMode;
  public PorterDuffXfermode overlayMode;
  public int lightenAlpha = 100;
  public int overlayAlpha = 100;

  /**
   * Switches the effect view to mode 1 and hands it the lighten bitmap, alpha and transfer mode. A
   * null bitmap, set by choosing "None", is passed through as is.
   */
  public final void applyLighten() {

    if (lightenMode == null) {
      lightenMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    }
    EffectView view = this.effectView;
    Bitmap lightImg = this.lightenBitmap;
    int alpha = this.lightenAlpha;
    PorterDuffXfermode curveManager = this.lightenMode;

    view.mode = 1;

    view.lightBitmap = lightImg;
    view.lightAlpha = alpha;
    view.lightXfermode = curveManager;
    view.invalidate();
  }

  public final void applyOverlay() {
    if (overlayMode == null) {
      // The overlay also uses LIGHTEN, the same mode as the light effect; only the bitmap, alpha
      // and view mode differ.
      overlayMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    }
    EffectView view = this.effectView;
    Bitmap curveManager = this.overlayBitmap;
    int curveImg = this.overlayAlpha;
    PorterDuffXfermode curveBitmap = this.overlayMode;
    view.mode = 2;

    view.overlayBitmap = curveManager;
    view.overlayAlpha = curveImg;
    view.overlayXfermode = curveBitmap;
    view.invalidate();
  }

  public final void loadEffects() {

    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    boolean resetEffect;


    // The filter can be applied right away when it needs no files. It can also be applied when
    // every listed file already exists in the effects directory. An empty, non-null list counts as
    // not ready and goes to the download branch.
    if (effectResult.requiredFiles == null) {
      resetEffect = true;
    } else {
      // every required file has to be present already
      resetEffect = effectResult.requiredFiles.length > 0;
      for (int j = 0; j < effectResult.requiredFiles.length; j++)
        resetEffect = resetEffect && new File(config.getEffectsDirectory(this)
            + File.separator + effectResult.requiredFiles[j]).exists();
    }

    if (resetEffect) {

      loadingDialog.dismiss();
      // The filter is rebuilt from the source after the files are present. The renderer is then
      // reset to the preview bitmap before the new filter is queued, so each pass starts from the
      // unfiltered preview rather than the last result.
      effectResult = FilterFactory.create(sourceLoader.source, this);
      effectManager.renderer.deleteImage();
      effectManager.currentBitmap = null;
      effectManager.currentBitmap = previewBitmap;
      effectManager.renderer.setImageBitmap(effectManager.currentBitmap, false);
      EffectProcessor curveIndex = effectManager;
      curveIndex.filter = effectResult;
      effectManager.renderer.runOnDraw(new SetFilterTask(effectManager.renderer, effectResult));
      resultBitmap = effectManager.applyFilter(effectManager.currentBitmap);

      EffectView bitmap = this.effectView;
      bitmap.filteredBitmap = resultBitmap;
      // Full opacity makes the freshly filtered result fully visible.
      bitmap.paint.setAlpha(255);
      bitmap.invalidate();

    } else {
      loadingDialog.show();
      // Downloads the missing files. The callback is expected to resume once they arrive, while
      // the loading dialog stays up.
      new FileDownloader(this, effectResult.requiredFiles, new FilesDownloadedCallback(this));
    }
  }

  public void setLightenImage(String path) {

    // "None" is the sentinel for removing the image. Any other value is decoded as a file path,
    // and decodeFile yields null if it cannot be read.
    if (path.equals("None"))
      lightenBitmap = null;
    else
      lightenBitmap = BitmapFactory.decodeFile(path);
    applyLighten();
  }

  public void setOverlayImage(String path) {

    if (path.equals("None"))
      overlayBitmap = null;
    else
      overlayBitmap = BitmapFactory.decodeFile(path);

    applyOverlay();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);

    binding.jazzyBar.setup();

    bannerHelper =  new DialogHelper(this);
    showInterstitial(true);
    showBanner(binding.adContainer);

    if (getIntent().hasExtra("type"))
      isDoneMode = true;

    tabs.add(new TabItem(getResourceString(R.string.filter), 1));
    tabs.add(new TabItem(getResourceString(R.string.lightfx), 2));
    tabs.add(new TabItem(getResourceString(R.string.overlay), 3));
    tabs.add(new TabItem(getResourceString(R.string.sticker), 4));

    TabPagerAdapter fragAdapter = new TabPagerAdapter(getSupportFragmentManager());
    for (int i = 0; i < tabs.size(); i++) {
      Bundle args = new Bundle();
      args.putInt("type", tabs.get(i).type);
      EffectFragment fragment = new EffectFragment();
      fragment.setArguments(args);
      fragment.listener = this;
      String title = tabs.get(i).title;
      fragAdapter.fragments.add(fragment);
      fragAdapter.titles.add(title);
    }

    binding.viewPager.setAdapter(fragAdapter);
    // Keeping all four tab fragments alive avoids rebuilding them on swipe.
    binding.viewPager.setOffscreenPageLimit(fragAdapter.getCount());
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    applyTabTypeface(binding.tabLayout);
    binding.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
    {// preview bitmap view init
      previewBitmap = config.selectedBitmap;
      int resw = config.screenWidth * 710 / 720;
      int imgHeight = config.screenHeight * 800 / 1280;

      // Fits the preview inside 710/720 of the screen width and 800/1280 of its height while
      // keeping the aspect ratio. For example, a 1000 by 2000 bitmap on a 720 by 1280 screen gives
      // 710 by 1420. That is taller than 800, so it becomes 400 by 800.
      int resh = resw * previewBitmap.getHeight() / previewBitmap.getWidth();
      if (resh > imgHeight) {
        resw = imgHeight * previewBitmap.getWidth() / previewBitmap.getHeight();
        resh = imgHeight;
      }
      previewBitmap = Bitmap.createScaledBitmap(config.selectedBitmap, resw, resh, false);
      effectView = new EffectView(this, previewBitmap);

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(resw, resh, Gravity.CENTER_HORIZONTAL);
      params.topMargin = config.screenHeight * 5 / 1280;
      binding.previewFrame.setLayoutParams(params);

      binding.previewContainer.addView(effectView);

      params = new FrameLayout.LayoutParams(config.screenHeight * 70 / 1280, config.screenHeight * 70 / 1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      params.rightMargin = config.screenWidth * 5 / 720;
      binding.doneButton.setLayoutParams(params);
      if (isDoneMode)
        binding.doneButton.setImageResource(R.drawable.done_icon);

      b.d.b.c.b.b_2.b_4 = this;

      effectManager = new EffectProcessor(this);

      binding.doneButton.setOnClickListener(new FilterDoneClickListener(this));

      if (config.showNativeAd && !isDoneMode) {
        binding.nativeAdContainer.setVisibility(View.VISIBLE);

        int banH = config.screenWidth * 200 / 720;
        // The native ad box is sized from the screen width with a 300:124 ratio. Despite their
        // names, banH is used as the width and banW as the height.
        int banW = banH * 124 / 300;

        params = new FrameLayout.LayoutParams(banH, banW, Gravity.BOTTOM | Gravity.RIGHT);
        params.rightMargin = config.screenWidth * 5 / 720;
        params.bottomMargin = config.screenHeight * 5 / 1280;
        binding.nativeAdContainer.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        params.bottomMargin = config.screenWidth * 10 / 720;
        params.topMargin = config.screenWidth * 10 / 720;
        params.rightMargin = config.screenWidth * 10 / 720;
        params.leftMargin = config.screenWidth * 10 / 720;
        binding.nativeAdImage.setLayoutParams(params);

        binding.nativeAdImage.setPadding(config.screenWidth * 10 / 720, config.screenWidth * 10 / 720, config.screenWidth * 10 / 720, config.screenWidth * 10 / 720);

        params = new FrameLayout.LayoutParams(config.screenWidth * 30 / 720, config.screenWidth * 30 / 720, Gravity.TOP | Gravity.RIGHT);

        binding.nativeAdClose.setLayoutParams(params);
        binding.nativeAdClose.setOnClickListener(new NativeAdCloseListener(this));
      }
    }
    binding.jazzyBar.setJazzyBarListener(this::onBackPressed);
    shareHelper = new ShareHelper(this, new ShareCallback(this));
  }
}
