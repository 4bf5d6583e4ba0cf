/*
 * Shows a screen-fitted preview of config.overlayBitmap with four pages, titled from the filter,
 * lightfx, overlay and sticker strings, and draws the result in a BlendOverlayView. Each page is a
 * FilterOptionsFragment that receives its tab type and this activity as host. loadEffects either
 * renders the chosen filter on the preview through EffectProcessor or first downloads the files
 * that filter needs. applyLighten and applyOverlay set the view's layers 1 and 2 apart from the
 * base image. A "type" extra turns on done mode, which swaps the save icon and skips the watermark
 * badge.
 */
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
import androidx.fragment.app.Fragment;

import app.ads.AdManager2;
import app.databinding.AbstractStickerBinding;
import app.dialog.DownloadDialog;
import app.dialog.LoaderDialog;
import app.filter.ui.AdDismissListener;
import app.filter.ui.BlendOverlayView;
import app.filter.ui.FilterActionListener;
import app.filter.ui.FilterOptionsFragment;
import app.filter.ui.PageChangeListener;
import app.filter.ui.SaveClickListener;
import app.filter.ui.WatermarkDialogListener;
import app.media.MediaPagerAdapter;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.filterui.effect.EffectFilter;
import com.selnedex.photoeffectshattering.filterui.effect.EffectProcessor;
import com.selnedex.photoeffectshattering.filterui.effect.SetFilterTask;
import com.selnedex.photoeffectshattering.filterui.loader.FileDownloader;
import com.selnedex.photoeffectshattering.filterui.loader.FilterFactory;
import com.selnedex.photoeffectshattering.model.FilterItem;
import com.selnedex.photoeffectshattering.model.TabItem;

import java.io.File;
import java.util.ArrayList;

public class FilterActivity extends BaseActivity implements FilterOptionsFragment.HostCallback {

  public DownloadDialog bannerHelper;
  public boolean isDoneMode = false;

  public static final int NO_TYPE = 0;

  public AbstractStickerBinding binding;
  public BlendOverlayView effectView;

  public ArrayList<TabItem> tabs = new ArrayList<TabItem>();

  /**
   * previewBitmap is the scaled copy of config.overlayBitmap that each filter is applied to.
   * resultBitmap is the latest filtered output, drawn as the view's source.
   */
  public Bitmap previewBitmap;
  public Bitmap resultBitmap;

  public EffectProcessor effectManager;
  public AdManager2 adManager;
  public EffectFilter effectResult;

  public FilterItem sourceLoader;
  public LoaderDialog loadingDialog;

  /**
   * Layer images and their blend settings. Both alphas start at 100, and each xfermode is created
   * on first use.
   */
  public Bitmap lightenBitmap;
  public Bitmap overlayBitmap;
  public PorterDuffXfermode lightenMode;
  public PorterDuffXfermode overlayMode;
  public int lightenAlpha = 100;
  public int overlayAlpha = 100;

  /**
   * Puts lightenBitmap on layer 1 with its opacity and LIGHTEN blending, then redraws. A null
   * bitmap, set for "None", is passed to the view like any other.
   */
  public final void applyLighten() {

    if (lightenMode == null) {
      lightenMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    }
    BlendOverlayView view = this.effectView;

    view.selectedLayer = 1;

    view.imageBitmap = lightenBitmap;
    view.imageOpacity = lightenAlpha;
    view.imageXfermode = lightenMode;
    view.invalidate();
  }

  /**
   * Same steps as applyLighten, applied to layer 2 using the overlay bitmap, opacity and mode
   * fields.
   */
  public final void applyOverlay() {
    if (overlayMode == null) {
      overlayMode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
    }
    BlendOverlayView view = this.effectView;
    view.selectedLayer = 2;

    view.overlayBitmap = overlayBitmap;
    view.overlayOpacity = overlayAlpha;
    view.overlayXfermode = overlayMode;
    view.invalidate();
  }

  /**
   * Applies the filter chosen through sourceLoader. effectResult must already be set, because its
   * requiredFiles decide between rendering now and downloading first. For example, required files
   * a and b with only a present in the filter directory make resetEffect false and start a
   * FileDownloader.
   */
  public final void loadEffects() {

    if (loadingDialog == null) {
      loadingDialog = new LoaderDialog(this);
    }
    boolean resetEffect;


    // The filter can be applied right away when it needs no files. It can also be applied when
    // every listed file already exists in the effects directory. An empty, non-null list counts as
    // needing no files.
    if (effectResult.requiredFiles == null) {
      resetEffect = true;
    } else {
      // every required file has to be present already
      resetEffect = true;
      for (int j = 0; j < effectResult.requiredFiles.length; j++)
        resetEffect = resetEffect && new File(config.getFilterDir(this)
            + File.separator + effectResult.requiredFiles[j]).exists();
    }

    if (resetEffect) {

      // Rendering path: the renderer is cleared and reloaded with the unfiltered preview, so
      // filters never stack on a previous result.
      loadingDialog.dismiss();
      effectResult = FilterFactory.create(sourceLoader.source, this);
      effectManager.renderer.deleteImage();
      effectManager.currentBitmap = null;
      effectManager.currentBitmap = previewBitmap;
      effectManager.renderer.setImageBitmap(effectManager.currentBitmap, false);
      EffectProcessor curveIndex = effectManager;
      curveIndex.filter = effectResult;
      // The filter is stored on the processor and also queued on the renderer with runOnDraw;
      // applyFilter then returns the filtered copy of the preview.
      effectManager.renderer.runOnDraw(new SetFilterTask(effectManager.renderer, effectResult));
      resultBitmap = effectManager.applyFilter(effectManager.currentBitmap);

      BlendOverlayView bitmap = this.effectView;
      bitmap.sourceBitmap = resultBitmap;
      // Alpha 255 draws the filtered base image at full strength.
      bitmap.basePaint.setAlpha(255);
      bitmap.invalidate();

    } else {
      // Download path: the loader stays shown, and FileDownloader is given the missing list
      // together with a FilterActionListener.
      loadingDialog.show();
      new FileDownloader(this, effectResult.requiredFiles, new FilterActionListener(this));
    }
  }

  public void setLightenImage(String path) {

    // "None" is the value that clears the layer. Any other string is decoded as a file path, and
    // BitmapFactory yields null if the file cannot be decoded.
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

    binding.toolbar.setup();

    bannerHelper =  new DownloadDialog(this);
    showInterstitial(true);
    showBanner(binding.adFrame);

    if (getIntent().hasExtra("type"))
      isDoneMode = true;

    // The second argument is the page type that each fragment receives in its "type" argument: 1
    // to 4 in tab order.
    tabs.add(new TabItem(getResourceString(R.string.filter), 1));
    tabs.add(new TabItem(getResourceString(R.string.lightfx), 2));
    tabs.add(new TabItem(getResourceString(R.string.overlay), 3));
    tabs.add(new TabItem(getResourceString(R.string.sticker), 4));

    MediaPagerAdapter fragAdapter = new MediaPagerAdapter(getSupportFragmentManager());
    for (int i = 0; i < tabs.size(); i++) {
      Bundle args = new Bundle();
      args.putInt("type", tabs.get(i).type);
      FilterOptionsFragment fragment = new FilterOptionsFragment();
      fragment.setArguments(args);
      fragment.host = this;
      String title = tabs.get(i).title;
      fragAdapter.fragments.add(fragment);
      fragAdapter.titles.add(title);
    }

    binding.viewPager.setAdapter(fragAdapter);
    // The offscreen limit equals the page count, so all four fragments stay created while paging.
    binding.viewPager.setOffscreenPageLimit(fragAdapter.getCount());
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    applyTabTypeface(binding.tabLayout);
    binding.viewPager.setOnPageChangeListener(new PageChangeListener(this));
    {// preview bitmap view init
      previewBitmap = config.overlayBitmap;
      int resw = config.width * 710 / 720;
      int imgHeight = config.height * 800 / 1280;

      // Fits the preview into 710/720 of the width and 800/1280 of the height, keeping the aspect
      // ratio. On a 720 by 1280 screen, a 1000 by 2000 image first gets 710 by 1420. That is
      // taller than 800, so it becomes 400 by 800.
      int resh = resw * previewBitmap.getHeight() / previewBitmap.getWidth();
      if (resh > imgHeight) {
        resw = imgHeight * previewBitmap.getWidth() / previewBitmap.getHeight();
        resh = imgHeight;
      }
      // false scales without filtering. The content frame below is sized to exactly the preview.
      previewBitmap = Bitmap.createScaledBitmap(config.overlayBitmap, resw, resh, false);
      effectView = new BlendOverlayView(this, previewBitmap);

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(resw, resh, Gravity.CENTER_HORIZONTAL);
      params.topMargin = config.height * 5 / 1280;
      binding.contentView.setLayoutParams(params);

      binding.addView.addView(effectView);

      params = new FrameLayout.LayoutParams(config.height * 70 / 1280, config.height * 70 / 1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
      params.rightMargin = config.width * 5 / 720;
      binding.saveButton.setLayoutParams(params);
      if (isDoneMode)
        binding.saveButton.setImageResource(R.drawable.done_icon);

      effectManager = new EffectProcessor(this);

      binding.saveButton.setOnClickListener(new SaveClickListener(this));

      // The watermark badge is set up only when rewards are enabled and the screen is not in done
      // mode.
      if (config.rewardEnabled && !isDoneMode) {
        binding.overlayFrame.setVisibility(View.VISIBLE);

        // On a 720-wide screen, banH is 200 and banW is 200*124/300 = 82. banH is used as the
        // frame's width and banW as its height.
        int banH = config.width * 200 / 720;
        int banW = banH * 124 / 300;

        params = new FrameLayout.LayoutParams(banH, banW, Gravity.BOTTOM | Gravity.RIGHT);
        params.rightMargin = config.width * 5 / 720;
        params.bottomMargin = config.height * 5 / 1280;
        binding.overlayFrame.setLayoutParams(params);

        params = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        params.bottomMargin = config.width * 10 / 720;
        params.topMargin = config.width * 10 / 720;
        params.rightMargin = config.width * 10 / 720;
        params.leftMargin = config.width * 10 / 720;
        binding.waterIconImage.setLayoutParams(params);

        binding.waterIconImage.setPadding(config.width * 10 / 720, config.width * 10 / 720, config.width * 10 / 720, config.width * 10 / 720);

        params = new FrameLayout.LayoutParams(config.width * 30 / 720, config.width * 30 / 720, Gravity.TOP | Gravity.RIGHT);

        binding.waterCloseImage.setLayoutParams(params);
        binding.waterCloseImage.setOnClickListener(new WatermarkDialogListener(this));
      }
    }
    binding.toolbar.setJazzyBarListener(this::onBackPressed);
    adManager = new AdManager2(this, new AdDismissListener(this));
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    if (fragment instanceof FilterOptionsFragment)
      ((FilterOptionsFragment) fragment).host = this;
  }
}
