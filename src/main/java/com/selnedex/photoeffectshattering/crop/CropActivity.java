/*
 * Lets the user crop, rotate, flip and straighten the image named by the "path" extra, using the
 * uCrop overlay and crop views bound from the layout. onCreate sizes the controls from the screen
 * dimensions in config, styles the overlay, wires listener objects to the views and loads the
 * source into the crop view together with a new output file. The target aspect ratio and what
 * follows a finished crop both depend on config.mainIndex: 21 uses a 0.7575 ratio, while 22 and 26
 * use a square one. When the crop is written, emptyCallback either returns the path to the caller
 * or opens the next editor, then finishes.
 */
package com.selnedex.photoeffectshattering.crop;

import j.p.creative.CreativeActivity;
import j.p.square.SquareActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.crop.listeners.AngleTextListener;
import app.crop.listeners.CropCallbackAdapter;
import app.crop.listeners.CropSaveClickListener;
import app.crop.listeners.CropStateCallbackAdapter;
import app.crop.listeners.ModeOffClickListener;
import app.crop.listeners.ModeOnClickListener;
import app.crop.listeners.RotateLeftClickListener;
import app.crop.listeners.RotateRightClickListener;
import app.crop.listeners.WheelListener;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import app.ads.AdManager3;
import app.databinding.CropBindingBase;
import app.dialog.LoaderDialog;
import com.google.android.gms.ads.AdSize;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;

import java.io.File;

public class CropActivity extends BaseActivity {

  public CropBindingBase binding;

  /**
   * Receives the outcome of the crop. Both branches dismiss toolbarHelper, so the loader is gone
   * whichever way the crop ends.
   */
  public BitmapCropCallback emptyCallback = new BitmapCropCallback() {
    /**
     * The crop is written: a pick for result (26) hands its path back, Creative (21) and
     * Colorscope (22) go on to their editor with it.
     */
    @Override
    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
      toolbarHelper.dismissSafely();
      String path = resultUri.getPath();
      if (config.mainIndex == 26) {
        setResult(26, new Intent().putExtra("path", path));
      } else {
        // Any index other than 21 or 26 reaches SquareActivity here.
        Class<?> editor = config.mainIndex == 21 ? CreativeActivity.class : SquareActivity.class;
        startActivity(new Intent(CropActivity.this, editor).putExtra("path", path));
      }
      // finish runs in both branches, so this screen is closed after returning a result and also
      // after opening the editor.
      finish();
    }

    @Override
    public void onCropFailure(Throwable t) {
      toolbarHelper.dismissSafely();
      // On failure the activity stays open and shows the throwable's text as a toast.
      showToast(t.toString());
    }
  };

  public LoaderDialog toolbarHelper;

  /**
   * Mirrors the image currently shown in the crop view by copying it through a scale matrix: (1,
   * -1) flips top to bottom and (-1, 1) flips left to right. The copy replaces the view's image,
   * so repeated flips accumulate. Nothing happens while the view has no bitmap.
   */
  public final void flipViewBitmap(boolean isFlipVertically) {
    final Bitmap viewBitmap = binding.cropImage.getViewBitmap();

    if (viewBitmap != null) {
      final Matrix matrix = new Matrix();
      if (isFlipVertically) {
        matrix.preScale(1.0f, -1.0f);
      } else {
        matrix.preScale(-1.0f, 1.0f);
      }
      // Width and height are unchanged, so only the orientation differs. The last argument turns
      // on filtering.
      final Bitmap bitmap =
          Bitmap.createBitmap(viewBitmap, 0, 0, viewBitmap.getWidth(), viewBitmap.getHeight(), matrix, true);

      binding.cropImage.setImageBitmap(bitmap);
    }
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop);


        binding.toolbar.setup();

        showBanner(binding.adFrame);
        toolbarHelper =  new LoaderDialog(this);

        showInterstitial(false);
        {
            // Sizes scale with the screen against a 720 by 1280 reference. On a screen 1920 pixels
            // tall, the flip buttons become 1920*60/1280 = 90 pixels square.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(config.height*60/1280, config.height*60/1280);
            params.leftMargin = config.width * 10 / 720;
            params.rightMargin = config.width * 5 / 1280;
            binding.fliphImage.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(config.height*60/1280, config.height*60/1280);
            params.leftMargin = config.width * 5 / 720;
            params.rightMargin = config.width * 10 / 1280;
            binding.flipvImage.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(-2, -2);
            params.topMargin = config.height * 10 / 1280;
            binding.angleText.setLayoutParams(params);
            applyTextStyle(binding.angleText, 27);

            // -1 is MATCH_PARENT and -2 above is WRAP_CONTENT. The weight of 1 lets the wheel take
            // the leftover row space.
            params = new LinearLayout.LayoutParams(-1,config.height * 100 / 1280, 1);
            binding.wheelView.setLayoutParams(params);
        }
        {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(config.height * 70 / 1280, config.height * 70 / 1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            params.rightMargin = config.width * 5 / 720;
            binding.doneImage.setLayoutParams(params);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(config.height * 50 / 1280, config.height * 50 / 1280);

            buttonParams.leftMargin = buttonParams.rightMargin = config.width * 10 / 720;
            binding.resetImage.setLayoutParams(buttonParams);
            binding.rotateImage.setLayoutParams(buttonParams);

            AdSize adSize = AdManager3.getInstance().createAdSize(this);
            // The banner frame gets the ad's pixel height only when an AdSize is returned;
            // otherwise the layout's own size stays.
            if(adSize != null)  {
                LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, adSize.getHeightInPixels(this));
                binding.adFrame.setLayoutParams(bannerParams);
       }

        }
    {
        // Overlay styling has no circular mask and uses uCrop's default dimmed color. Frame and
        // grid stroke widths and colors come from uCrop resources, and both the frame and the grid
        // are shown.
        OverlayView dest = binding.overlayView;
        dest.setCircleDimmedLayer(false);
        dest.setDimmedColor(dest.getResources().getColor(R.color.ucrop_color_default_dimmed));
        int color = dest.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width);
        int widthSize = dest.getResources().getColor(R.color.ucrop_color_default_crop_frame);
        dest.setCropFrameStrokeWidth(color);
        dest.setCropFrameColor(widthSize);
        dest.setShowCropFrame(true);
        color = dest.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width);
        widthSize = dest.getResources().getColor(R.color.ucrop_color_default_crop_grid);
        dest.setCropGridStrokeWidth(color);
        dest.setCropGridColor(widthSize);
        dest.setCropGridRowCount(2);
        dest.setCropGridColumnCount(2);
        dest.setShowCropGrid(true);

        CropImageView cropView;



        cropView = binding.cropImage;
        // 0 is uCrop's marker for using the source image's own ratio. It stays in effect when
        // mainIndex is none of 21, 22 or 26, because the branch below overrides it only for those.
        cropView.setTargetAspectRatio(0.0f);

        // Each listener object is constructed with this activity, so it can reach the public
        // binding and fields.
        cropView.setCropBoundsChangeListener(new CropStateCallbackAdapter(this));
        binding.overlayView.setOverlayViewChangeListener(new CropCallbackAdapter(this));
        binding.cropImage.setTransformImageListener(new AngleTextListener(this));
        binding.wheelView.setScrollingListener(new WheelListener(this));
        binding.fliphImage.setOnClickListener(new ModeOffClickListener(this));
        binding.flipvImage.setOnClickListener(new ModeOnClickListener(this));
        binding.rotateImage.setOnClickListener(new RotateRightClickListener(this));
        binding.resetImage.setOnClickListener(new RotateLeftClickListener(this));

        // The output name uses the current time in whole seconds, so each crop session writes a
        // new jpg under config's main directory.
        String fileName = config.getMainDir(this) + File.separator +
               "image" + System.currentTimeMillis() / 1000 + ".jpg";

        // Requires extras holding a "path" string; getExtras returns null when the intent carries
        // none.
        String imgPath = getIntent().getExtras().getString("path");

        if (config.mainIndex == 21) {
            binding.cropImage.setTargetAspectRatio(0.7575f);

        } else if (config.mainIndex == 22 || config.mainIndex == 26) {
            binding.cropImage.setTargetAspectRatio(1.0f);

        }

        TransformImageView dest2 = binding.cropImage;
        try {
            // uCrop loads the source from the first URI and keeps the second as the destination
            // the crop is saved to. A load exception is only logged.
            dest2.setImageUri(Uri.fromFile(new File(imgPath)), Uri.fromFile(new File(fileName)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The done button's click is handled by CropSaveClickListener.
        binding.doneImage.setOnClickListener(new CropSaveClickListener(this));
        this.binding.toolbar.setJazzyBarListener(this::onBackPressed);

    }

}
}
