/*
 * Shows the photo named by the "path" extra under a frame overlay that Glide loads from the frame
 * folder, with one CollageFragment tab in a pager, a save button and ad slots. onCreate sizes the
 * views from config.width and config.height and builds the pager. Both onCreate and
 * onAttachFragment point each CollageFragment's listener back at this activity. loadImage keeps
 * the loader dialog open only while the frame image is loading.
 */
package j.p.frame.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.media.MediaPagerAdapter;
import app.ads.NativeAdManager;
import app.databinding.StickerEditorBaseBinding;
import app.dialog.LoaderDialog;
import com.selnedex.photoeffectshattering.model.TabItem;
import app.remote.PathUtil;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import app.editor.ui.FilterButtonListener;
import app.editor.ui.CollageFragment;
import app.filter.ImageTouchView;

import java.util.ArrayList;

public class ContentActivity extends BaseActivity implements CollageFragment.CollageListener
{
    public StickerEditorBaseBinding binding;
    public ArrayList<TabItem> items = new ArrayList<>();
    public LoaderDialog loader;
    public ImageTouchView photoView;
    public Bitmap bitmap;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_frame);
        
        binding.toolbar.prepare();
        
        showInterstitial(false);

        showBanner(binding.adBanner);

        loader = new LoaderDialog(this);
        
        // Sizes are scaled against a 720x1280 base with integer division, so a 1080-wide screen
        // gives a square of 1080*710/720 = 1065 pixels.
        int imageSize = config.width * 710 / 720;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageSize, imageSize, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        params.topMargin = config.height * 5 / 1280;
        binding.contentView.setLayoutParams(params);

        // The launching intent must carry extras with a "path" string, because getExtras() returns
        // null when there are none and this line then throws.
        String path = getIntent().getExtras().getString("path");
        bitmap = BitmapFactory.decodeFile(path);
        photoView = new ImageTouchView(this, bitmap, imageSize);
        binding.addView.addView(photoView);
        
        int buttonHeight = config.height * 60 / 1280;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, buttonHeight, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        layoutParams.rightMargin = config.width * 10 / 720;
        binding.saveButton.setLayoutParams(layoutParams);
        applyTextStyle(binding.saveButton, 30);
        
        if (config.showPromo)
        {
            binding.saveButton.setText(getResourceString(R.string.next));
        }

        // The frame file is the selected album's name plus the tab number counted from one, so an
        // album named A with tabIndex 0 loads A1.webp from the frame folder.
        String imagePath = PathUtil.combinePath(config.frameName, config.frameDirName) + config.effectsColorBack.get(config.selectedIndex).name + (config.tabIndex + 1) + ".webp";
        loadImage(imagePath);
        // Only one tab is added, so the loop below creates a single CollageFragment whose "type"
        // argument is 17.
        items.add(new TabItem(getResourceString(R.string.frame), 17));

        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());

        for (int i = 0; i < items.size(); i++)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("type", items.get(i).type);
            CollageFragment fragment = new CollageFragment();
            fragment.listener = this;
            fragment.setArguments(bundle);
            String title = items.get(i).title;

            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }

        binding.viewPager.setAdapter(adapter);
        binding.backImage.setVisibility(View.GONE);

        binding.saveButton.setOnClickListener(new FilterButtonListener(this));

        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // At a width of 720 the ad frame is 720x120, and at 1080 it is 1080x180.
        int adHeight = config.width * 120 / 720;

        LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams(config.width, adHeight);
        binding.adFrame.setLayoutParams(llp3);

        // fall back to a banner when no native ad could be shown
        if (!NativeAdManager.getInstance().showNativeBanner(this, binding.adFrame))
        {
            NativeAdManager.getInstance().showImageBanner(this, binding.adFrame);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment)
    {
        super.onAttachFragment(fragment);

        // Fragments that the FragmentManager restores after recreation skip the loop in onCreate.
        // Their listener field is not part of the arguments Bundle, so it is set again here.
        if (fragment instanceof CollageFragment)
        {
            ((CollageFragment) fragment).listener = this;
        }
    }

    public void loadImage(final String path)
    {
        // The loader shown here is dismissed in both Glide callbacks, so it closes whether the
        // frame loads or fails.
        loader.show2();

        Glide.with(this).asBitmap().load(path).listener(new RequestListener()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource)
            {
                loader.dismissSafely();
                // Returning false lets Glide carry on with its default failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource)
            {
                Bitmap bitmap = (Bitmap) resource;
                loader.dismissSafely();
                // Returning false lets Glide put the bitmap into binding.frameImage as usual.
                return false;
            }
        }).into(binding.frameImage);
    }
}
