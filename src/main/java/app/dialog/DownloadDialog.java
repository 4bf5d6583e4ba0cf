/*
 * Non-cancelable progress dialog with an ad slot. Its binding is created in onCreate, which the
 * platform runs on the first show(), so the show methods call show() before touching binding, and
 * updateProgress() does nothing while the dialog is hidden. showWithProgress() resets the bar to
 * zero, while showLoading() swaps the bar for an animated loader. Both fill adFrame with a native
 * ad or, failing that, an image banner. Back presses and outside taps are ignored, so
 * dismissSafely() must close it.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import app.adapter.StyledDialog;
import app.ads.NativeAdManager;
import app.databinding.AbstractProgressBinding;

import com.selnedex.photoeffectshattering.R;

public class DownloadDialog extends StyledDialog {
    public AbstractProgressBinding binding;
    public Context context;

    public DownloadDialog(Context context2) {
        super(context2);
        this.context = context2;
    }

    /**
     * A hidden dialog is left alone and exceptions from dismiss() are only logged, so this may be
     * called more than once.
     */
    public void dismissSafely() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showWithProgress() {
        try {
            // An already-showing dialog is left as it is, so repeated calls neither reset the bar
            // nor load a second ad.
            if (!isShowing()) {
                show();
                this.binding.progressBar.setProgress(0);
                // The image banner is tried only when showNativeDialog() returns false.
                if (!NativeAdManager.getInstance().showNativeDialog(this.context, this.binding.adFrame)) {
                    NativeAdManager.getInstance().showImageBanner(this.context, this.binding.adFrame);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading() {
        try {
            if (!isShowing()) {
                show();
                if (!NativeAdManager.getInstance().showNativeDialog(this.context, this.binding.adFrame)) {
                    NativeAdManager.getInstance().showImageBanner(this.context, this.binding.adFrame);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These two steps run even when the dialog was already showing, so the loader GIF replaces
        // the icon and the bar is hidden.
        Glide.with(this.context).asGif().load(R.drawable.gif_loader).into(this.binding.iconImage);
        this.binding.progressBar.setVisibility(View.GONE);
    }

    public void updateProgress(int i) {
        try {
            if (isShowing()) {
                this.binding.progressBar.setProgress(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.binding = (AbstractProgressBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.dia_download, null, false);
        setContentView(this.binding.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Panel width is 670/720 of fontStyle.width, so 1080 gives 1005 pixels. The icon below is
        // a square of width*120/720 (180 at 1080), and the ad frame is 500/1280 of the height
        // tall.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((this.fontStyle.width * 670) / 720, -2, Gravity.CENTER);
        this.binding.mainLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams1.topMargin = (this.fontStyle.height * 20) / 1280;
        layoutParams1.bottomMargin = (this.fontStyle.height * 30) / 1280;
        layoutParams1.rightMargin = (this.fontStyle.width * 15) / 720;
        layoutParams1.leftMargin = (this.fontStyle.width * 15) / 720;
        this.binding.progressBar.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((this.fontStyle.width * 120) / 720, (this.fontStyle.width * 120) / 720);
        layoutParams2.topMargin = (this.fontStyle.height * 40) / 1280;
        layoutParams2.bottomMargin = (this.fontStyle.height * 20) / 1280;
        this.binding.iconImage.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, (this.fontStyle.height * 500) / 1280);
        layoutParams3.topMargin = (this.fontStyle.height * 10) / 1280;
        this.binding.adFrame.setLayoutParams(layoutParams3);
        this.binding.adFrame.setPadding((this.fontStyle.width * 10) / 720, (this.fontStyle.width * 10) / 720, (this.fontStyle.width * 10) / 720, (this.fontStyle.width * 10) / 720);
    }
}
