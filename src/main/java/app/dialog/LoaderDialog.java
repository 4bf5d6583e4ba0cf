/*
 * Non-cancelable dialog showing an animated loader. onCreate, run on the first show(), inflates
 * the layout, sizes a square frame and a smaller square image inside it from fontStyle.width, and
 * starts the GIF once with Glide. show2() shows the dialog only when it is hidden and
 * dismissSafely() hides it only when it is showing; each logs any exception instead of throwing.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import app.adapter.StyledDialog;
import app.databinding.LoaderBindingBase;

import com.selnedex.photoeffectshattering.R;

public class LoaderDialog extends StyledDialog {
    public LoaderBindingBase binding;
    public Context context;

    public LoaderDialog(Context context2) {
        super(context2);
        this.context = context2;
    }

    public void dismissSafely() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void show2() {
        try {
            if (!isShowing()) {
                show();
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
        this.binding = (LoaderBindingBase) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.loader, null, false);
        setContentView(this.binding.getRoot());
        // Back presses and outside taps are ignored, so dismissSafely() is the way to close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Both squares scale from a 720-wide reference: at width 1080 the frame is 375 pixels and
        // the loader image 180, each centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((this.fontStyle.width * 250) / 720, (this.fontStyle.width * 250) / 720, Gravity.CENTER);
        this.binding.mainFrame.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((this.fontStyle.width * 120) / 720, (this.fontStyle.width * 120) / 720, Gravity.CENTER);
        this.binding.loaderImage.setLayoutParams(layoutParams2);
        Glide.with(this.context).asGif().load(R.drawable.gif_loader).into(this.binding.loaderImage);
    }
}
