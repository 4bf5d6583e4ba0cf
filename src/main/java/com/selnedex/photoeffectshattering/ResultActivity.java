/*
 * Shows an image the app has saved, using the file path from the launching intent. It prints a
 * shortened "saved at" location and fills an ad frame with a native dialog ad, or with an image
 * banner when that fails. Every size and margin scales from the config width or height against a
 * 720 x 1280 reference. If the intent carries a "type" extra, the home button is hidden and
 * showInterstitial gets false; otherwise it gets true.
 */
package com.selnedex.photoeffectshattering;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.ads.NativeAdManager;
import app.ads.loader.ImageLoader;
import app.databinding.ResultActivityBinding;
import app.listeners.ResultCloseClickListener;
import app.listeners.ResultShareClickListener;

import com.selnedex.photoeffectshattering.base.BaseActivity;

public class ResultActivity extends BaseActivity {
    public String imagePath;
    public ResultActivityBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a "path" string. Without extras, getExtras
        // returns null and this line throws. Without the key, imagePath is null and the substring
        // call below throws.
        imagePath = extras.getString("path");
        ImageLoader.getInstance().load(this, imagePath, binding.image);

        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            binding.home.setVisibility(View.GONE);
            showInterstitial(false);
        } else {
            showInterstitial(true);
        }

        // Shows only the last 36 characters of the path after an ellipsis; a path shorter than 36
        // characters is shown whole.
        binding.location.setText(getResourceString(R.string.saved_at) + ": ..." + imagePath.substring(Math.max(0, imagePath.length() - 36)));
        applyTextStyle(binding.location, 25);

        // The ad frame is 450 px tall against a 1280-px reference. For example, a height of 1920
        // gives 450 * 1920 / 1280 = 675. The width of -1 is MATCH_PARENT.
        int mVideoHeight = 450 * config.height / 1280;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, mVideoHeight);
        binding.adFrame.setLayoutParams(layoutParams);

        int fPad = 5 * config.width / 720;
        binding.adFrame.setPadding(fPad, fPad, fPad, fPad);

        // The image banner goes into the same frame only when showNativeDialog returns false.
        if (!NativeAdManager.getInstance().showNativeDialog(ResultActivity.this, binding.adFrame))
            NativeAdManager.getInstance().showImageBanner(ResultActivity.this, binding.adFrame);

        // -1 by -2 means full width and only as tall as the text needs (WRAP_CONTENT). Margins
        // follow the same 720 x 1280 scaling as everything else here.
        layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.bottomMargin = config.height * 20 / 1280;   // 20
        layoutParams.topMargin = config.height * 10 / 1280;      // 10
        layoutParams.leftMargin = 10 * config.width / 720;      // 10
        layoutParams.rightMargin = 10 * config.width / 720;     // 10
        binding.location.setLayoutParams(layoutParams);

        // The image is given weight 1 in its LinearLayout, and the same scaled margin on all four
        // sides.
        layoutParams = new LinearLayout.LayoutParams(-1, -1, 1);

        int fmargin = 10 * config.width / 720;
        layoutParams.bottomMargin = fmargin;
        layoutParams.topMargin = fmargin;
        layoutParams.rightMargin = fmargin;
        layoutParams.leftMargin = fmargin;

        binding.image.setLayoutParams(layoutParams);

        // The share and home buttons are square: 70 px against the 1280 reference height, so 105
        // at a height of 1920.
        mVideoHeight = 70 * config.height / 1280;
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(mVideoHeight, mVideoHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        layoutParams1.rightMargin = 15 * config.width / 720;
        binding.share.setLayoutParams(layoutParams1);

        layoutParams1 = new FrameLayout.LayoutParams(mVideoHeight, mVideoHeight, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Home sits just left of share. Its right margin is share's 15-px margin, plus share's
        // width, plus a 10-px gap, so at 720 x 1280 it is 25 + 70 = 95.
        layoutParams1.rightMargin = 25 * config.width / 720 + mVideoHeight;
        binding.home.setLayoutParams(layoutParams1);
        //set listeners
        binding.home.setOnClickListener(new ResultCloseClickListener(this));
        binding.share.setOnClickListener(new ResultShareClickListener(this));
        // The toolbar's back action reuses onBackPressed through a method reference.
        binding.toolbar.setJazzyBarListener(this::onBackPressed);


    }


}
