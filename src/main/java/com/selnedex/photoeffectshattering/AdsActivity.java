/*
 * Shows an ad screen with two images. A small close image is pinned to the top-right corner. When
 * the ad manager holds recent photos, a second image shows the entry at the manager's current
 * index and opens that ad when tapped. Sizes scale from the shared EditorState screen width.
 */
package com.selnedex.photoeffectshattering;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import app.listeners.AdsBackClickListener;
import app.ads.AdItemClickListener;
import app.ads.AdManager;
import app.remote.EditorState;
import app.databinding.AdsActivityBinding;
import app.ads.loader.ImageLoader;

public class AdsActivity extends AppCompatActivity {

    public EditorState editorState = EditorState.getInstance();
    public AdsActivityBinding binding;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ads);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdManager imgAdManager = AdManager.getInstance();
        ImageView imageView = binding.secondImage;

        // The close image is 60 px against a 720-px-wide reference. For example, a width of 1080
        // gives 60 * 1080 / 720 = 90. Multiplying first matters: 60 / 720 in integer math would
        // already be 0.
        int parentWidth = 60 * editorState.width / 720;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(parentWidth, parentWidth, Gravity.RIGHT| Gravity.TOP);
        binding.firstImage.setLayoutParams(layoutParams);
        if (!imgAdManager.settings.recentPhotos.isEmpty()) {
            // advanceIndex runs before recentPhotosCount is read below, so the index used is the
            // value left after advancing.
            imgAdManager.advanceIndex();
            // An index outside the list or a failed load is caught and only printed. The second
            // image then gets no click listener, because the listener is set after the load.
            try {

                int jadd = imgAdManager.settings.recentPhotosCount;
                ImageLoader.getInstance().load(this, imgAdManager.settings.recentPhotos.get(jadd).second, imageView);
                imageView.setOnClickListener(new AdItemClickListener(imgAdManager, this, jadd));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The close tap goes to AdsBackClickListener, which is given this activity.
        binding.firstImage.setOnClickListener(new AdsBackClickListener(this));


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }
}
