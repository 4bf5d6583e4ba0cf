/*
 * Edits a photo, read from the "path" extra, in a NeonView combined with config.frameBitmap, with
 * four FilterFragment tabs that call back into this activity. Every base image shown is fitted
 * into a box 710/720 of config.width wide and 870/1280 of config.height tall, keeping its aspect
 * ratio, and the frame that holds the view is resized to match. applyEffect swaps the base image,
 * either back to the original photo or to a picture Glide loads. loadEffectLayers sets the view's
 * back and front layers from a folder. scaledBitmap holds a copy of the last base image set, at
 * the fitted size.
 */
package j.p.neon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AdManager2;
import app.databinding.AbstractStickerBinding;
import app.dialog.DownloadDialog;
import app.filter.picker.FilterFragment;
import app.filter.picker.PagerPageListener;
import app.filter.picker.ResumeRefreshListener;
import app.filter.picker.SaveAndOpenListener;
import app.filter.picker.NeonView;
import app.media.MediaPagerAdapter;
import app.model.ModeSpec;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

public class NeonActivity extends BaseActivity implements FilterFragment.FilterFragmentCallback{

    public ArrayList<ModeSpec> tabs = new ArrayList<>();
 
    public String imagePath;
    public Bitmap sourceBitmap, scaledBitmap, overlayBitmap;
    public NeonView neonView;
    public AbstractStickerBinding binding;
    public DownloadDialog loader;
    /**
     * True while the base image comes from a loaded picture rather than the original photo;
     * applyEffect sets it together with neonView.mode.
     */
    public boolean hasColorBackground = false;
    public AdManager2 adManager;
    public FilterFragment fragment;

    /**
     * The string "None" restores the original photo at once, with mode 0, and resets the view. Any
     * other value is loaded as a Glide model in mode 2. A null path throws at the equals call.
     */
    public void applyEffect(String path){
        if(path.equals("None")){
            hasColorBackground = false;
            neonView.mode = 0;
            int bw = (config.width * 710) / 720;
            int bh = (config.height*870)/1280;
            // Fit: w first holds the height the image would have at the full box width. With a
            // 710x870 box, a 1000x2000 photo gives 1420, which is too tall, so w becomes
            // 1000*870/2000 = 435 and h stays 870. A 2000x1000 photo gives 355, so h is 355 and w
            // is 710.
            int w = (sourceBitmap.getHeight()*bw)/sourceBitmap.getWidth();
            int h = bh;
            if (w > h)
                w = (sourceBitmap.getWidth() * h) / sourceBitmap.getHeight();
            else {
                h = w;
                w = bw;
            }
            FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(w, h, Gravity.CENTER_HORIZONTAL);
            rlp.topMargin = (config.height * 5) / 1280;
            binding.addView.setLayoutParams(rlp);
            Bitmap bitmap = Bitmap.createScaledBitmap(sourceBitmap, w, h, false);
            neonView.setImage(bitmap, null);
            neonView.reset();
            scaledBitmap = scaleBitmap(sourceBitmap, w, h);
            return;
        }
        // The mode and flag are switched before the load finishes, and they are put back from
        // these saved values only if the load fails.
        final boolean prevHasColorBackground = hasColorBackground;
        final int prevMode = neonView.mode;
        hasColorBackground = true;
        neonView.mode = 2;
        // The loader is hidden in onResourceReady or onLoadFailed.
        loader.showLoading();
        
        Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Same fit as the "None" branch, measured on the loaded bitmap.
                int bw = (config.width * 710) / 720;
                int bh = (config.height*870)/1280;
                int w = (bitmap.getHeight()*bw)/bitmap.getWidth();
                int h = bh;
                if (w > h)
                    w = (bitmap.getWidth() * h) / bitmap.getHeight();
                else {
                    h = w;
                    w = bw;
                }
                FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(w, h, Gravity.CENTER_HORIZONTAL);
                rlp.topMargin = (config.height * 5) / 1280;
                binding.addView.setLayoutParams(rlp);
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false);
                neonView.setImage(scaledBitmap, null);
                // The field gets a further scaled copy at the same size, separate from the bitmap
                // handed to the view.
                NeonActivity.this.scaledBitmap = scaleBitmap(scaledBitmap, w, h);
                loader.dismissSafely();
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                hasColorBackground = prevHasColorBackground;
                neonView.mode = prevMode;
                loader.dismissSafely();
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

         
    }

    /**
     * code is a folder holding b.png and f.png, passed to the view as its two layers in that
     * order; "None" clears both. BitmapFactory.decodeFile returns null for a file it cannot read.
     */
    public void loadEffectLayers(String code){
        if(code.equals("None")) {
            neonView.setImages(null, null);
            return;
        }
            neonView.setImages(BitmapFactory.decodeFile(code+File.separator+"b.png"),
                               BitmapFactory.decodeFile(code+File.separator+"f.png"));

    }
    /**
     * Filtering is off, so scaling uses nearest-neighbour sampling.
     */
    public Bitmap scaleBitmap(Bitmap bt, int w, int h){
        return  Bitmap.createScaledBitmap(bt, w, h, false);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
        binding.toolbar.init();
        
        showInterstitial(false);
        showBanner(binding.adFrame);
        loader = new DownloadDialog(this);
        // Requires a "path" extra. decodeFile below returns null for an unreadable file, and the
        // fit then throws on getHeight.
        imagePath = getIntent().getExtras().getString("path");

        tabs.add(new ModeSpec(getResourceString(R.string.neon), 6));
        tabs.add(new ModeSpec(getResourceString(R.string.background), 7));
        tabs.add(new ModeSpec(getResourceString(R.string.color), 8));
        tabs.add(new ModeSpec(getResourceString(R.string.blur), 9));
        
        binding.tabLayout.setTabMode(TabLayout.MODE_AUTO);
        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        for(int i=0; i<tabs.size(); i++){
            Bundle b = new Bundle();
            b.putInt("type", tabs.get(i).flags);
            FilterFragment fragment = new FilterFragment();
            fragment.listener = this;
            fragment.setArguments(b);
            adapter.fragments.add(fragment);
            adapter.titles.add(tabs.get(i).name);
        }
        binding.viewPager.setAdapter(adapter);
        // All four pages stay alive, so none is destroyed and recreated while switching tabs.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());

        binding.tabLayout.setupWithViewPager(binding.viewPager);
        applyTabTypeface(binding.tabLayout);
        binding.viewPager.setOnPageChangeListener(new PagerPageListener(this));

        // The square save button is 70/1280 of config.height on each side, for example 70 px at a
        // height of 1280.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams((config.height * 70)/1280, (config.height * 70)/1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rlp.rightMargin = (config.width * 5) / 720;
        binding.saveButton.setLayoutParams(rlp);
        if(config.showPromo)
            binding.saveButton.setRotation(270);
        binding.saveButton.setOnClickListener(new SaveAndOpenListener(this));
        // config.frameBitmap must be set before this activity starts, since it is scaled below.
        overlayBitmap = config.frameBitmap;
        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        int w, h;
        w = (config.width * 710)/720;
        h = (config.height*870)/1280;
        // Same aspect fit as applyEffect, so the first image shown gets the size that later base
        // images get.
        int w2 = (sourceBitmap.getHeight() * w) / sourceBitmap.getWidth();
        int h2 = h;
        if (w2 > h2)
            w2 = (sourceBitmap.getWidth() * h2) / sourceBitmap.getHeight();
        else {
            h2 = w2;
            w2 = w;
        }
        scaledBitmap = scaleBitmap(sourceBitmap, w2, h2);
        rlp = new FrameLayout.LayoutParams(w2, h2, Gravity.CENTER_HORIZONTAL);
        rlp.topMargin = (config.height * 5) / 1280;
        binding.contentView.setLayoutParams(rlp);
        neonView = new NeonView(this, scaleBitmap(sourceBitmap, w2, h2), scaleBitmap(overlayBitmap, w2, h2), w2, h2);
        binding.addView.addView(neonView);
        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        adManager = new AdManager2(this, new ResumeRefreshListener(this));
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FilterFragment)
            ((FilterFragment) fragment).listener = this;
    }
 
    
   
   
}
