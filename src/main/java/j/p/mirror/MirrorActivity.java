/*
 * Shows a photo, read from the file given in the launching intent's "path" extra, in a square
 * ShatterView, and lets one FilterFragment page switch the view's mode. onCreate builds the pager,
 * sizes the square content frame and the save button, creates the view and then selects the first
 * mode. The fragment reports each pick back through onFilterSelected, and onAttachFragment keeps
 * that link for fragments the fragment manager recreates. A native banner is shown below, with an
 * image fallback when none is shown.
 */
package j.p.mirror;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AdManager3;
import app.ads.NativeAdManager;
import app.databinding.AbstractMainBinding;
import app.dialog.LoaderDialog;
import app.media.MediaPagerAdapter;
import app.model.ModeSpec;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import app.editor.FilterFragment;
import app.editor.SaveClickListener;
import app.editor.ShatterView;

import java.util.ArrayList;

public class MirrorActivity extends BaseActivity implements FilterFragment.FilterSelectListener{
    
    public AbstractMainBinding binding;
    public LoaderDialog loader;
    public ArrayList<ModeSpec> tabs = new ArrayList<>();
    public ShatterView mirrorView;
    public Bitmap sourceBitmap;
    
    
    @Override
    public void onFilterSelected(int position) {
        mirrorView.setCurrentMode(position+1);
        mirrorView.invalidate();
        mirrorView.postInvalidate();

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drip);
      
        showInterstitial(false);
        showBanner(binding.adFrame);
        loader = new LoaderDialog(this);
        
        // Only one tab is added, so the pager holds a single FilterFragment, and the number
        // reaches it as its "type" argument.
        tabs.add(new ModeSpec(getResourceString(R.string.mirror), 12));

        MediaPagerAdapter adapter = new MediaPagerAdapter(getSupportFragmentManager());
        for(int i=0; i<tabs.size(); i++){
            Bundle b = new Bundle();
            b.putInt("type", tabs.get(i).flags);
            FilterFragment fragment = new FilterFragment();
            fragment.listener = this::onFilterSelected;
            fragment.setArguments(b);
            adapter.fragments.add(fragment);
            adapter.titles.add(tabs.get(i).name);
        }
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setVisibility(View.GONE);

        binding.saveButton.setOnClickListener(new SaveClickListener(this));
        
        // The side scales config.width by 710/720: a width of 1080 gives 1065, and a width of 720
        // gives 710. The top margin is 5/1280 of config.height.
        int size = (config.width * 710)/720;
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
        rlp.topMargin = (config.height*5)/1280;
        binding.contentFrame.setLayoutParams(rlp);

        // Needs a "path" extra; without extras getExtras() returns null and this line throws.
        sourceBitmap = BitmapFactory.decodeFile(getIntent().getExtras().getString("path"));
        mirrorView = new ShatterView(this, sourceBitmap, size, size);
        binding.contentFrame.addView(mirrorView);
        
        rlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (config.height * 60)/1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rlp.rightMargin = (config.width * 10)/720;
        binding.saveButton.setLayoutParams(rlp);
        applyTextStyle(binding.saveButton, 30);
        if(config.showPromo)
            binding.saveButton.setText(getResourceString(R.string.next));

        // Must run after mirrorView is created, because onFilterSelected dereferences it; this
        // sets the starting mode to 1.
        onFilterSelected(0);
        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // The banner height is 120/720 of config.width, for example 180 at a width of 1080.
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(config.width, (config.width*120)/720);
        binding.adBannerFrame.setLayoutParams(adParams);
        if(!NativeAdManager.getInstance().showNativeBanner(this, binding.adBannerFrame))
            AdManager3.getInstance().showImageFallback(this, binding.adBannerFrame);
    
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if(fragment instanceof FilterFragment)
            ((FilterFragment) fragment).listener = this::onFilterSelected;
    }
   
    
}
