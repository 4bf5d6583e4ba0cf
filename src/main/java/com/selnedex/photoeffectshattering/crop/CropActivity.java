package com.selnedex.photoeffectshattering.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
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
import com.selnedex.photoeffectshattering.databinding.ActivityCropBinding;
import com.selnedex.photoeffectshattering.dialog.DialogHelper;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.selnedex.photoeffectshattering.widget.crop.callback.CropCallback;

import java.io.File;

public class CropActivity extends BaseActivity {

  public ActivityCropBinding binding;

  public CropCallback emptyCallback = new CropCallback() {
  };

  public DialogHelper toolbarHelper;

  /**
   * Mirrors the image currently shown in the crop view and puts the mirrored copy back. Does
   * nothing when the view has no bitmap yet.
   */
  public final void flipViewBitmap(boolean isFlipVertically) {
    final Bitmap viewBitmap = binding.cropImageView.getViewBitmap();

    if (viewBitmap != null) {
      final Matrix matrix = new Matrix();
      // A y scale of -1 flips top to bottom; otherwise x is negated, flipping left to right. No
      // translation is needed because createBitmap re-bounds the transformed rectangle.
      if (isFlipVertically) {
        matrix.preScale(1.0f, -1.0f);
      } else {
        matrix.preScale(-1.0f, 1.0f);
      }
      // Passing true applies bilinear filtering while the matrix is applied. The result keeps the
      // source width and height.
      final Bitmap bitmap =
          Bitmap.createBitmap(viewBitmap, 0, 0, viewBitmap.getWidth(), viewBitmap.getHeight(), matrix, true);

      binding.cropImageView.setImageBitmap(bitmap);
    }
  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop);


        binding.jazzyBar.setup();

        showBanner(binding.adContainer);
        toolbarHelper =  new DialogHelper(this);

        showInterstitial(false);
        {
            // Sizes are given for a 720 by 1280 reference screen and scaled to the real one. For
            // example, 60/1280 of a 1920-pixel-tall screen gives 90-pixel buttons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(config.screenHeight*60/1280, config.screenHeight*60/1280);
            params.leftMargin = config.screenWidth * 10 / 720;
            params.rightMargin = config.screenWidth * 5 / 1280;
            binding.flipLeftButton.setLayoutParams(params);

            params = new LinearLayout.LayoutParams(config.screenHeight*60/1280, config.screenHeight*60/1280);
            params.leftMargin = config.screenWidth * 5 / 720;
            params.rightMargin = config.screenWidth * 10 / 1280;
            binding.flipRightButton.setLayoutParams(params);

            // -2 is WRAP_CONTENT, so the title keeps its natural size and only its top margin
            // scales.
            params = new LinearLayout.LayoutParams(-2, -2);
            params.topMargin = config.screenHeight * 10 / 1280;
            binding.titleText.setLayoutParams(params);
            applyTextStyle(binding.titleText, 27);

            // -1 is MATCH_PARENT. The weight of 1 lets the rotation wheel take the leftover width
            // of its row.
            params = new LinearLayout.LayoutParams(-1,config.screenHeight * 100 / 1280, 1);
            binding.rotationWheel.setLayoutParams(params);
        }
        {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(config.screenHeight * 70 / 1280, config.screenHeight * 70 / 1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            params.rightMargin = config.screenWidth * 5 / 720;
            binding.doneButton.setLayoutParams(params);

            LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(config.screenHeight * 50 / 1280, config.screenHeight * 50 / 1280);

            // The same params object goes to both rotate buttons, so any later change to it moves
            // both.
            buttonParams.leftMargin = buttonParams.rightMargin = config.screenWidth * 10 / 720;
            binding.rotateLeftButton.setLayoutParams(buttonParams);
            binding.rotateRightButton.setLayoutParams(buttonParams);

            // The banner container is sized only once an ad size is known; otherwise the layout's
            // own height stands.
            if(config.adSize != null)  {
                LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(-1, config.adSize.getHeightInPixels(this));
                binding.adContainer.setLayoutParams(bannerParams);
       }

        }
    {
        OverlayView dest = binding.overlayView;
        dest.circleDimmedLayer = false;
        dest.dimmedColor = dest.getResources().getColor(R.color.ucrop_color_default_dimmed);
        dest.dimmedStrokePaint.setColor(dest.dimmedColor);
        dest.dimmedStrokePaint.setStyle(Paint.Style.STROKE);
        dest.dimmedStrokePaint.setStrokeWidth(1);
        // These names are swapped. "color" holds a stroke width in pixels and "widthSize" holds a
        // color, and they are used that way below.
        int color = dest.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width);
        int widthSize = dest.getResources().getColor(R.color.ucrop_color_default_crop_frame);
        dest.cropFramePaint.setStrokeWidth(color);
        dest.cropFramePaint.setColor(widthSize);
        dest.cropFramePaint.setStyle(Paint.Style.STROKE);
        // Corner marks are drawn three times as thick as the frame line.
        dest.cropFrameCornersPaint.setStrokeWidth(color * 3);
        dest.cropFrameCornersPaint.setColor(widthSize);
        dest.cropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        dest.showCropFrame = true;
        color = dest.getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width);
        widthSize = dest.getResources().getColor(R.color.ucrop_color_default_crop_grid);
        dest.cropGridPaint.setStrokeWidth(color);
        dest.cropGridPaint.setColor(widthSize);
        // Two rows and two columns of grid lines divide the crop area into thirds each way.
        dest.cropGridRowCount = 2;
        dest.cropGridColumnCount = 2;
        dest.showCropGrid = true;

        CropImageView cropView;



        cropView = binding.cropImageView;
        // An aspect ratio of 0 is set first, leaving the crop free-form. The effect types below
        // replace it with a fixed ratio.
        cropView.targetAspectRatio = 0.0f;

        cropView.setCropBoundsChangeListener(new CropStateCallbackAdapter(this));
        binding.overlayView.setOverlayViewChangeListener(new CropCallbackAdapter(this));
        binding.cropImageView.setTransformImageListener(new AngleTextListener(this));
        binding.rotationWheel.setScrollingListener(new WheelListener(this));
        binding.flipLeftButton.setOnClickListener(new ModeOffClickListener(this));
        binding.flipRightButton.setOnClickListener(new ModeOnClickListener(this));
        binding.rotateRightButton.setOnClickListener(new RotateRightClickListener(this));
        binding.rotateLeftButton.setOnClickListener(new RotateLeftClickListener(this));

        // The output name uses the time in whole seconds, so two crops within the same second get
        // the same file name.
        String fileName = config.getWorkDirectory(this) + File.separator +
               "image" + System.currentTimeMillis() / 1000 + ".jpg";

        // This needs a "path" extra. If the intent has no extras, getExtras() returns null and
        // this line throws.
        String imgPath = getIntent().getExtras().getString("path");

        if (config.effectType == 21) {
            binding.cropImageView.setTargetAspectRatio(0.7575f);

        } else if (config.effectType == 22 || config.effectType == 26) {
            binding.cropImageView.setTargetAspectRatio(1.0f);

        }

        TransformImageView dest2 = binding.cropImageView;
        dest2.imageInputPath = imgPath;
        dest2.imageOutputPath = fileName;
        dest2.bitmapDecoded = true;
        dest2.setImageBitmap(b.d.b.c.b.b_2.H1(imgPath));

        binding.doneButton.setOnClickListener(new CropSaveClickListener(this));
        this.binding.jazzyBar.setJazzyBarListener(this::onBackPressed);

    }

}
}
