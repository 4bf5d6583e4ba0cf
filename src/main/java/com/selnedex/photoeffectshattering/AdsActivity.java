package com.selnedex.photoeffectshattering;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.photo.effects.AdsBackClickListener;
import app.photo.effects.ads.AdItemClickListener;
import app.photo.effects.ads.AdManager;
import app.photo.effects.common.EditorState;
import app.photo.effects.databinding.AdsActivityBinding;
import app.photo.effects.image.ImageLoader;

import d.m.e_2;

public class AdsActivity extends AppCompatActivity {

    public EditorState editorState = EditorState.getInstance();
    public AdsActivityBinding binding;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = e_2.d(this, R.layout.activity_ads);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdManager.getInstance().update();
        AdManager imgAdManager = AdManager.getInstance();
        ImageView imageView = binding.imgAd;

        // Scales a 60-pixel button from a 720-wide design to the real screen width, e.g. 1080 wide
        // gives 60 * 1080 / 720 = 90.
        int parentWidth = 60 * editorState.screenWidth / 720;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentWidth, parentWidth, Gravity.RIGHT| Gravity.TOP);
        binding.btnClose.setLayoutParams(layoutParams);
        // The ad image and its click handler are set only once ads have loaded; otherwise only the
        // close button works.
        if (imgAdManager.data.loaded) {
            imgAdManager.update();
            try {

                // Reads the index after update() so the image and the click listener refer to the
                // same list entry.
                int jadd = imgAdManager.data.currentIndex;
                ImageLoader.getInstance().load(this, imgAdManager.data.adList.get(jadd).image, imageView);
                imageView.setOnClickListener(new AdItemClickListener(imgAdManager, this, jadd));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.btnClose.setOnClickListener(new AdsBackClickListener(this));


    }

    @Override
    public void onBackPressed() {

        // Back is routed to the shared exit helper instead of the default finish.
        AdsExitHelper.handleBack();


    }
}
