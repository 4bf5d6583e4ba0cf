/*
 * Shows a photo from the "path" extra in editedImage inside a square content area with two inset
 * layers, and loads a sticker picture into boxImage with Glide. Two FilterFragment tabs get this
 * activity as their host, and onAttachFragment restores that link for fragments the fragment
 * manager recreates. loadImage always shows the loader and showBitmap shows it only on request.
 * Both schedule a BlurTask on this activity one second later, loadImage only after its picture has
 * loaded. editorState exposes config under a second name, and the save button runs an
 * ApplyClickListener.
 */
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
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.ads.NativeAdManager;
import app.databinding.MainBinding;
import app.dialog.DownloadDialog;
import app.dialog.LoaderDialog;
import app.media.MediaPagerAdapter;
import com.selnedex.photoeffectshattering.model.TabItem;
import app.remote.EditorState;
import app.remote.PathUtil;

import com.bumptech.glide.Glide;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import app.filter.ui2.ApplyClickListener;
import app.filter.ui2.BlurTask;
import app.filter.ui2.FilterFragment;

import java.util.ArrayList;

public class SquareActivity extends BaseActivity implements FilterFragment.FilterHost{
        
        public MainBinding binding;
        public LoaderDialog loader;
        public DownloadDialog helper;
        public ArrayList<TabItem> tabs = new ArrayList<>();
        /**
         * Starts at -1, which lies outside every index of tiles.
         */
        public int selectedTile = -1;
        /**
         * One slot for each entry of config.stickerNames, sized in onCreate; no slot is filled
         * here.
         */
        public Bitmap[] tiles;
        public Bitmap originalBitmap;
        public final static int FIRST_TAB = 0;
        public String tempPath, imagePath;
        /**
         * The ui2 panel classes read the state under this name.
         */
        public final EditorState editorState = config;
        
        
        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                binding = DataBindingUtil.setContentView(this, R.layout.activity_square);
        
                showInterstitial(false);
                showBanner(binding.adFrame);
                loader = new LoaderDialog(this);
                helper = new DownloadDialog(this);
      
                // Each number reaches its fragment as the "type" argument.
                tabs.add(new TabItem(getResourceString(R.string.effect), 22));
                tabs.add(new TabItem(getResourceString(R.string.filter), 16));

                MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
                for(int i=0; i<tabs.size(); i++){
                        Bundle b = new Bundle();
                        b.putInt("type", tabs.get(i).type);
                        FilterFragment fragment = new FilterFragment();
                        fragment.host = this;
                        fragment.setArguments(b);
                        adapter.fragments.add(fragment);
                        adapter.titles.add(tabs.get(i).title);
                }
                binding.viewPager.setAdapter(adapter);
                // Both pages are kept alive, so neither is recreated while switching tabs.
                binding.viewPager.setOffscreenPageLimit(adapter.getCount());
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                applyTabTypeface(binding.tabLayout);

                binding.saveButton.setOnClickListener(new ApplyClickListener(this));

                // The square side is 710/720 of config.width, for example 1065 at a width of 1080.
                int size = (config.width * 710)/720;

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
                params.topMargin = (config.height * 5)/1280;
                binding.contentView.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                // whiteImage is inset by a twelfth of config.width on every side and innerView
                // below by an eighth; at a width of 720 that is 60 and 90 px.
                params.bottomMargin = config.width/12;
                params.topMargin = config.width/12;
                params.rightMargin = config.width/12;
                params.leftMargin = config.width/12;
                binding.whiteImage.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                params.bottomMargin = config.width/8;
                params.topMargin = config.width/8;
                params.rightMargin = config.width/8;
                params.leftMargin = config.width/8;
                binding.innerView.setLayoutParams(params);

                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (config.height * 60)/1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                params.rightMargin = (config.width * 10)/720;
                binding.saveButton.setLayoutParams(params);
                applyTextStyle(binding.saveButton, 30);
                if(config.showPromo)
                        binding.saveButton.setText(getResourceString(R.string.next));

                // Requires a "path" extra; getExtras() is null without extras, and this line then
                // throws.
                imagePath = getIntent().getExtras().getString("path");
                originalBitmap = BitmapFactory.decodeFile(imagePath);
                binding.editedImage.setImageBitmap(originalBitmap);
                tiles = new Bitmap[config.stickerNames.size()];

                // The URL is the combined path of config.frameName and config.squareDirName,
                // followed directly by the current sticker's name and "1.png"; a sticker named abc
                // gives a URL ending in abc1.png.
                loadImage(PathUtil.combinePath(config.frameName, config.squareDirName)+config.currentSticker.name+"1.png");

                binding.toolbar.setJazzyBarListener(this::onBackPressed);

                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(config.width, (config.width*120)/720);
                binding.adBanner.setLayoutParams(adParams);
                // If no native banner is shown, an image banner is tried in the same frame.
                if(!NativeAdManager.getInstance().showNativeBanner(this, binding.adBanner))
                        NativeAdManager.getInstance().showImageBanner(this, binding.adBanner);

        }

        @Override
        public void onAttachFragment(Fragment fragment) {
                super.onAttachFragment(fragment);
                if(fragment instanceof FilterFragment)
                        ((FilterFragment) fragment).host = this;
        }

        /**
         * Glide places the result in boxImage. On failure the loader and helper are closed and a
         * retry message is shown. On success a BlurTask runs one second later. Both callbacks
         * return false, so Glide still does its usual handling of the target.
         */
        public void loadImage(String url){
                loader.show();
                Glide.with(this).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                        loader.hide();
                                        helper.dismissSafely();
                                        showToast(getResourceString(R.string.please_try_again));
                                        return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                        new Handler().postDelayed(new BlurTask(SquareActivity.this), 1000);
                                        return false;
                                }
                        }).into(binding.boxImage);

        }

        /**
         * Sets the bitmap into editedImage at once and runs a BlurTask one second later. new
         * Handler() uses the calling thread's Looper, so call this from a thread that has one,
         * such as the main thread.
         */
        public final void showBitmap(Bitmap bitmap, boolean showLoader){

                if(showLoader)
                        loader.show();

                binding.editedImage.setImageBitmap(bitmap);
                final Handler h = new Handler();
                h.postDelayed(new BlurTask(this), 1000);

        }

}
