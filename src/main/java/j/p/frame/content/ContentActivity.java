package j.p.frame.content;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.editor.common.adapter.ContentPagerAdapter;
import app.editor.common.ads.BannerAdManager;
import app.editor.common.ads.NativeAdManager;
import app.editor.common.databinding.FrameBinding;
import app.editor.common.dialog.LoadingIndicator;
import app.editor.common.model.TabItem;
import app.editor.common.util.ImageRequestBuilder;
import app.editor.common.util.PathUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import ui.screens.frame.content.ContentClickListener;
import ui.screens.frame.content.ContentFragment;
import ui.screens.frame.content.PhotoView;

import java.util.ArrayList;

public class ContentActivity extends BaseActivity implements ContentFragment.Listener
{
    public FrameBinding binding;
    public ArrayList<TabItem> items = new ArrayList<>();
    public LoadingIndicator loader;
    public PhotoView photoView;
    public Bitmap bitmap;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frame);
        
        binding.toolbar.prepare();
        
        showInterstitial(false);

        showBanner(binding.bannerContainer);

        loader = new LoadingIndicator(this);
        
        // Sizes are scaled from a 720x1280 reference screen. A 1080 px wide screen gives 1080 *
        // 710 / 720 = 1065 px, a square image area.
        int imageSize = config.screenWidth * 710 / 720;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The scale is relative to height, so a 2560 px tall screen gives 10 px. Integer division
        // rounds down, so small screens can get 0.
        params.topMargin = config.screenHeight * 5 / 1280;
        binding.imageContainer.setLayoutParams(params);

        // This reads the "path" extra without a null check, so the launching intent must supply
        // it.
        String path = getIntent().getExtras().getString("path");
        bitmap = b.d.b.c.b.b_2.H1(path);
        photoView = new PhotoView(this, bitmap, imageSize);
        binding.photoContainer.addView(photoView);
        
        // The button height scales with screen height: 1280 gives 60 px, 1920 gives 90 px.
        int buttonHeight = config.screenHeight * 60 / 1280;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        layoutParams.rightMargin = config.screenWidth * 10 / 720;
        binding.nextButton.setLayoutParams(layoutParams);
        applyTextStyle(binding.nextButton, 30);
        
        if (config.useTextLabels)
        {
            binding.nextButton.setText(getResourceString(R.string.next));
        }

        // Frame files are numbered from 1 while pageIndex counts from 0, so pageIndex 0 loads
        // "<name>1.webp". selectedAlbum must be a valid index into config.albums.
        String imagePath = PathUtil.buildPath(config.rootFolder, config.frameFolder) + config.albums.get(config.selectedAlbum).name + (config.pageIndex + 1) + ".webp";
        loadImage(imagePath);
        // There is only one tab, so the pager holds a single ContentFragment of type 17.
        items.add(new TabItem(getResourceString(R.string.frame), 17));

        ContentPagerAdapter adapter = new ContentPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < items.size(); i++)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("type", items.get(i).type);
            ContentFragment fragment = new ContentFragment();
            // The listener is set on the instance directly rather than through the arguments
            // Bundle. A fragment recreated by the system gets only the Bundle.
            fragment.listener = this;
            fragment.setArguments(bundle);
            String title = items.get(i).title;

            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }

        binding.pager.setAdapter(adapter);
        binding.hintView.setVisibility(View.GONE);

        binding.nextButton.setOnClickListener(new ContentClickListener(this));

        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // The ad area height follows screen width: 1080 gives 180 px.
        int adHeight = config.screenWidth * 120 / 720;

        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(config.screenWidth, adHeight);
        binding.adContainer.setLayoutParams(llp3);

        // fall back to a banner when no native ad could be shown
        if (!NativeAdManager.getInstance().show(this, binding.adContainer))
        {
            BannerAdManager.getInstance().show(this, binding.adContainer);
        }
    }

    public void loadImage(final String path)
    {
        loader.show();

        ((ImageRequestBuilder) b.d.b.c.b.b_2.k2(this).j().M(path)).listener(new RequestListener()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
            {
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
            {
                Bitmap bitmap = (Bitmap) resource;
                loader.dismiss();
                // Returning false lets Glide go on and put the resource into frameImage itself.
                return false;
            }
        }).into(binding.frameImage);
    }
}
