package j.p.square;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import photo.shared.core.ads.BannerAdManager;
import photo.shared.core.ads.NativeAdManager;
import photo.shared.core.databinding.ActivitySquareBinding;
import photo.shared.core.dialog.ImageHelper;
import photo.shared.core.dialog.Loader;
import photo.shared.core.adapter.PagerAdapter;
import photo.shared.core.model.TabItem;
import photo.shared.core.util.PathUtil;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import app.tiles.NextClickListener;
import app.tiles.RevealRunnable;
import app.tiles.TileFragment;

import java.util.ArrayList;

public class SquareActivity extends BaseActivity implements TileFragment.TileSelectListener{
        
        public ActivitySquareBinding binding;
        public Loader loader;
        public ImageHelper helper;
        public ArrayList<TabItem> tabs = new ArrayList<>();
        /**
         * -1 means no tile is selected yet.
         */
        public int selectedIndex = -1;
        public Bitmap[] tiles;
        public Bitmap originalBitmap;
        /**
         * Index of the first tab in the pager.
         */
        public final static int FIRST_TAB = 0;
        public String photoPath, imagePath;
        
        
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                binding = DataBindingUtil.setContentView(this, R.layout.activity_square);
        
                showInterstitial(false);
                showBanner(binding.bannerContainer);
                loader = new Loader(this);
                helper = new ImageHelper(this);
      
                tabs.add(new TabItem(getResourceString(R.string.effect), 22));
                tabs.add(new TabItem(getResourceString(R.string.filter), 16));

                PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
                for(int i=0; i<tabs.size(); i++){
                        Bundle b = new Bundle();
                        b.putInt("type", tabs.get(i).type);
                        TileFragment fragment = new TileFragment();
                        fragment.setListener(this);
                        fragment.setArguments(b);
                        adapter.add(fragment, tabs.get(i).title);
                }
                binding.viewPager.setAdapter(adapter);
                // All tab fragments stay in memory, so both tabs keep their state.
                binding.viewPager.setOffscreenPageLimit(adapter.getCount());
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                applyTabTypeface(binding.tabLayout);

                binding.nextButton.setOnClickListener(new NextClickListener(this));

                // The photo frame is a square at 710/720 of screen width.
                int size = (config.screenWidth * 710)/720;

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
                params.topMargin = (config.screenHeight * 5)/1280;
                binding.photoFrame.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                // The overlay is inset by 1/12 of screen width on every side, e.g. 60 px on a 720
                // px screen.
                params.bottomMargin = config.screenWidth/12;
                params.topMargin = config.screenWidth/12;
                params.rightMargin = config.screenWidth/12;
                params.leftMargin = config.screenWidth/12;
                binding.overlayFrame.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                // The grid uses a deeper inset of 1/8 of screen width, e.g. 90 px at 720. It
                // therefore sits inside the overlay frame.
                params.bottomMargin = config.screenWidth/8;
                params.topMargin = config.screenWidth/8;
                params.rightMargin = config.screenWidth/8;
                params.leftMargin = config.screenWidth/8;
                binding.gridFrame.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (config.screenHeight * 60)/1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                params.rightMargin = (config.screenWidth * 10)/720;
                binding.nextButton.setLayoutParams(params);
                applyTextStyle(binding.nextButton, 30);
                if(config.isRtl)
                        binding.nextButton.setText(getResourceString(R.string.next));

                imagePath = getIntent().getExtras().getString("path");
                // BitmapFactory.decodeFile returns null if the file is missing or unreadable. The
                // preview is then left empty.
                originalBitmap = BitmapFactory.decodeFile(imagePath);
                binding.previewImage.setImageBitmap(originalBitmap);
                // One slot per tile file. Slots stay null until filled.
                tiles = new Bitmap[config.tileFiles.size()];

                // Tile file names are numbered from 1, so the first tile is prefix + "1.png".
                loadImage(PathUtil.resolveDir(config.rootDir, config.category)+config.tileSet.prefix+"1.png");

                binding.jazzyBar.setJazzyBarListener(this::onBackPressed);

                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(config.screenWidth, (config.screenWidth*120)/720);
                binding.adContainer.setLayoutParams(adParams);
                if(!NativeAdManager.getInstance().show(this, binding.adContainer))
                        BannerAdManager.getInstance().show(this, binding.adContainer);

        }

        /**
         * Shows the loader while the tile image loads into tileImage. Failure hides the loader,
         * resets the helper and asks the user to retry.
         */
        public void loadImage(String url){
                loader.show();
                b.d.b.c.b.b_2.k2(this).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        loader.hide();
                                        helper.reset();
                                        showToast(getResourceString(R.string.please_try_again));
                                        // Returning false lets Glide continue its normal failure
                                        // handling on the target.
                                        return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        // The reveal runs one second after the image is ready.
                                        // Returning false still lets Glide set the bitmap on
                                        // tileImage.
                                        new Handler().postDelayed(new RevealRunnable(SquareActivity.this), 1000);
                                        return false;
                                }
                        }).into(binding.tileImage);

        }

        /**
         * showLoader is false when the caller already shows the loader or needs none. The reveal
         * follows one second after the preview is set.
         */
        public final void showBitmap(Bitmap bitmap, boolean showLoader){

                if(showLoader)
                        loader.show();

                binding.previewImage.setImageBitmap(bitmap);
                final Handler h = new Handler();
                h.postDelayed(new RevealRunnable(this), 1000);

        }

}
