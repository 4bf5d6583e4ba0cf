package j.p.mirror;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import photo.shared.core.ads.BannerAdManager;
import photo.shared.core.ads.NativeAdManager;
import photo.shared.core.databinding.ActivityDripBinding;
import photo.shared.core.dialog.Loader;
import photo.shared.core.adapter.PagerAdapter;
import photo.shared.core.model.TabItem;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;

import app.editor.FilterFragment;
import app.editor.SaveClickListener;
import app.editor.ShatterView;

import java.util.ArrayList;

public class MirrorActivity extends BaseActivity implements FilterFragment.FilterSelectListener{
    
    public ActivityDripBinding binding;
    public Loader loader;
    public ArrayList<TabItem> tabs = new ArrayList<>();
    public ShatterView mirrorView;
    public Bitmap sourceBitmap;
    
    
    @Override
    public void onFilterSelected(int position) {
        // Fragment positions start at 0, but the view's modes are offset by one, so position 0
        // selects mode 1.
        mirrorView.setCurrentMode(position+1);
        // Both calls request a redraw: invalidate() from the UI thread and postInvalidate() from
        // any thread.
        mirrorView.invalidate();
        mirrorView.postInvalidate();

    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any view below is reached through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_drip);
      
        showInterstitial(false);
        showBanner(binding.bannerContainer);
        loader = new Loader(this);
        
        tabs.add(new TabItem(getResourceString(R.string.mirror), 12));

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager());
        // Each tab gets its own fragment, and the tab's type travels in the "type" argument. Only
        // one tab is added here.
        for(int i=0; i<tabs.size(); i++){
            Bundle b = new Bundle();
            b.putInt("type", tabs.get(i).type);
            FilterFragment fragment = new FilterFragment();
            fragment.setListener(this::onFilterSelected);
            fragment.setArguments(b);
            adapter.add(fragment, tabs.get(i).title);
        }
        binding.viewPager.setAdapter(adapter);
        binding.hiddenView.setVisibility(View.GONE);

        binding.saveButton.setOnClickListener(new SaveClickListener(this));
        
        // The preview is a square scaled from a 720-wide design, e.g. a 1080 px screen gives 1065
        // px.
        int size = (config.screenWidth * 710)/720;
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(size, size, Gravity.CENTER_HORIZONTAL);
        // Scaled from a 1280-high design, so the margin is 5 px at 1280 and 7 px at 1920.
        rlp.topMargin = (config.screenHeight*5)/1280;
        binding.mirrorContainer.setLayoutParams(rlp);

        // Throws if the launching intent has no extras. The "path" extra is required.
        sourceBitmap = b.d.b.c.b.b_2.H1(getIntent().getExtras().getString("path"));
        mirrorView = new ShatterView(this, sourceBitmap, size, size);
        binding.mirrorContainer.addView(mirrorView);
        
        rlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (config.screenHeight * 60)/1280, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rlp.rightMargin = (config.screenWidth * 10)/720;
        binding.saveButton.setLayoutParams(rlp);
        applyTextStyle(binding.saveButton, 30);
        if(config.isRtl)
            binding.saveButton.setText(getResourceString(R.string.next));

        // Must run after mirrorView is created, because onFilterSelected dereferences it. It
        // applies mode 1 as the starting look.
        onFilterSelected(0);
        binding.jazzyBar.setJazzyBarListener(this::onBackPressed);

        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(config.screenWidth, (config.screenWidth*120)/720);
        binding.adContainer.setLayoutParams(adParams);
        // The native ad gets the slot first. The banner is used only when the native show returns
        // false.
        if(!NativeAdManager.getInstance().show(this, binding.adContainer))
            BannerAdManager.getInstance().show(this, binding.adContainer);
    
    }
   
    
}
