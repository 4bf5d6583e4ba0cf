package com.selnedex.photoeffectshattering.remove;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractEraseBinding;
import app.dialog.ChangeDialog;
import app.dialog.LoaderDialog;
import app.ui.DialogResultHandler;
import app.ui.EraseOffsetListener;
import app.ui.ErasePanel;
import app.ui.MaskPreview;
import app.ui.RetryOnFailure;
import app.ui.SegmentationHandler;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import j.p.blend.BlendActivity;
import j.p.drip.DripActivity;
import j.p.home.zoo.ZooActivity;
import j.p.neon.NeonActivity;

/**
 * Cuts the picked photo out: the segmentation gives the first mask, then the user erases,
 * restores or zooms (ErasePanel modes 0, 1 and 4) and Done hands the cut-out on.
 */
public class RemoveActivity extends BaseActivity {

    public AbstractEraseBinding binding;
    public LoaderDialog presenter;
    public ChangeDialog dialog;
    public ErasePanel editorView;
    public MaskPreview maskView;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public String imagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cut);
        showBanner(binding.adFrame);
        binding.toolbar.setJazzyBarListener(this::onBackPressed);
        presenter = new LoaderDialog(this);
        dialog = new ChangeDialog(this, new DialogResultHandler(this));

        // The caller must put "path" in the extras. With no extras at all, getExtras() returns
        // null and this throws.
        imagePath = getIntent().getExtras().getString("path");
        // Shown before the segmentation starts, which finishes after this method returns.
        presenter.show();
        // Body segmentation, so the first mask covers the people in the photo.
        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG).create();
        // Asynchronous: the mask arrives in SegmentationHandler, a failure in RetryOnFailure.
        MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting)
                .asyncAnalyseFrame(MLFrame.fromBitmap(BitmapFactory.decodeFile(imagePath)))
                .addOnSuccessListener(new SegmentationHandler(this))
                .addOnFailureListener(new RetryOnFailure(this));

        binding.seekBar.setOnSeekBarChangeListener(new EraseOffsetListener(this));
        // These handlers read editorView when tapped, not now.
        binding.eraseText.setOnClickListener(v -> editorView.setMode(0));
        binding.restoreText.setOnClickListener(v -> editorView.setMode(1));
        binding.zoomText.setOnClickListener(v -> editorView.setMode(4));
        binding.undoButton.setOnClickListener(v -> editorView.undo());
        binding.redoImage.setOnClickListener(v -> editorView.redo());
        binding.doneButton.setOnClickListener(v -> onDone());
    }

    /**
     * Keeps the red preview under the editor on the editor's matrix: shown while the user works
     * on the image, hidden when no matrix is given.
     */
    public void applyMatrix(Matrix matrix) {
        // A null matrix hides the preview instead of leaving it at a stale position.
        if (matrix == null) {
            maskView.setVisibility(View.INVISIBLE);
        } else {
            maskView.setMatrix(matrix);
            maskView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Remove back (27) asks whether to save the cut-out or change its background. The other codes
     * hand the cut-out on to their editor with the original photo as "path".
     */
    public void onDone() {
        // The return keeps Remove back from exporting or opening another editor here.
        if (config.mainIndex == 27) {
            dialog.show();
            return;
        }
        // The cut-out travels in config.frameBitmap; the intent carries only the original photo's
        // path.
        config.frameBitmap = editorView.exportBitmap();
        Intent intent = new Intent(this, nextEditor(config.mainIndex));
        intent.putExtra("path", imagePath);
        startActivity(intent);
    }

    /**
     * The editor a screen code goes on to: Neon 6, Drip 11 and Blend 24 their own; Unique 0 and
     * 3D 10 the scene composer.
     */
    public static Class<?> nextEditor(int code) {
        // Any code not listed falls to ZooActivity, 0 and 10 included.
        switch (code) {
            case 6:
                return NeonActivity.class;
            case 11:
                return DripActivity.class;
            case 24:
                return BlendActivity.class;
            default:
                return ZooActivity.class;
        }
    }
}
