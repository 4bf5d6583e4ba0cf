/*
 * Previews a blend of the base bitmap from config.frameBitmap with an overlay picture inside a
 * square BlendCanvasView. The overlay comes from a tabbed pager of effectsSticker entries, or from
 * a gallery image that goes through a crop step. Users pick one of six PorterDuff modes from a
 * horizontal list and set alpha with a 0–255 seek bar. Shared EditorState carries the choice:
 * selectedIndex is the page, tabIndex is the tab, and targetValues restores page, tab and mode on
 * creation and is cleared in onDestroy. loadPreview turns the current page and tab into an asset
 * path, checks its lock and loads it through Glide into the canvas.
 */
package j.p.blend;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.AdManager2;
import app.ads.AdManager3;
import app.ads.NativeAdManager;
import app.blend.ActivityBinding;
import app.blend.ActivityRef;
import app.blend.AlphaSeekListener;
import app.blend.BlendCanvasView;
import app.blend.BlendFragment;
import app.blend.BwToggleListener;
import app.blend.FilterApplyListener;
import app.blend.FilterClickListener;
import app.blend.MediaPickerClickListener;
import app.blend.TextModeAdapter;
import app.databinding.GalleryBinding;
import app.dialog.LoaderDialog;
import app.media.MediaPagerAdapter;
import app.model.ModeSpec;
import app.util.ActivityLauncher;
import app.remote.EditorState;
import app.remote.PathUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;

import java.util.ArrayList;

public class BlendActivity extends BaseActivity {

    public GalleryBinding binding;
    public static final int DEFAULT_VALUE = 0;

    public ArrayList<ModeSpec> blendModes;
    public TextModeAdapter blendAdapter;
    public AdManager2 adManager;
    public BlendFragment selectedItem;
    public Bitmap baseBitmap;
    public LoaderDialog loaderDialog;
    public BlendCanvasView previewView;

    /**
     * Every result first sets mainIndex to 24. Only the exact pairs 25/25 and 26/26 act. The first
     * sends the picked path to CropActivity with request code 26 and mainIndex 26. The second
     * decodes the cropped file into the canvas. Any other pair only leaves mainIndex at 24. Both
     * branches read extras from data without null checks.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        EditorState state = this.config;
        state.mainIndex = 24;

        if (requestCode == 25 && resultCode == 25) {
            String path = data.getExtras().getString("path");
            state.mainIndex = 26;
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("path", path);
            this.startActivityForResult(intent, 26);
        } else if (requestCode == 26 && resultCode == 26) {
            String path = data.getExtras().getString("path");
            BlendCanvasView view = previewView;
            Bitmap bitmap=BitmapFactory.decodeFile(path);
            int size=view.size;
            // Stretched to a size-by-size square with filtering off, so a non-square crop loses
            // its aspect ratio.
            view.sourceBitmap= Bitmap.createScaledBitmap(bitmap,size,size,false);
            view.invalidate();
        }

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_blend);

        showInterstitial(false);
        showBanner(binding.adFrame);

        loaderDialog =new LoaderDialog(this);
        // Starts on the first page and tab; the targetValues block further down may override both.
        config.selectedIndex = 0;
        config.tabIndex = 0;

        MediaPagerAdapter adapter = new MediaPagerAdapter(this.getSupportFragmentManager());

        // Builds one fragment per sticker entry, passing its position and name as arguments. Each
        // gets an ActivityBinding host and a camel-case-split title. Fragments and titles are
        // added in the same order, so page index i is sticker i.
        for(int i = 0; i < this.config.effectsSticker.size(); ++i) {
            Bundle args = ActivityLauncher.bundleOf("position", i);
            args.putString("name", this.config.effectsSticker.get(i).name);
            BlendFragment fragment = new BlendFragment();
            fragment.host = new ActivityBinding(this);
            fragment.setArguments(args);
            String title = config.splitCamelCase(this.config.effectsSticker.get(i).name);
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }

        binding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every fragment stays alive while swiping.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());
        binding.viewPager.setCurrentItem(this.config.selectedIndex);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        applyTabTypeface(this.binding.tabLayout);

        // At a 1280-pixel height the bottom bar is 175 px, the gallery button 100 px square with
        // 15 px padding, and the tab strip 60 px high.
        int linearHeight = 175 * this.config.height / 1280;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, linearHeight);
        binding.bottomLinear.setLayoutParams(param);
        int size = 100 * this.config.height / 1280;
        param = new LinearLayout.LayoutParams(size, size);
        int travel = this.config.width * 5 / 720;
        param.leftMargin = travel;
        param.rightMargin = travel;
        binding.galleryImage.setLayoutParams(param);
        travel = this.config.height * 15 / 1280;
        binding.galleryImage.setPadding(travel, travel, travel, travel);
        size = this.config.height * 60 / 1280;
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size);
        this.binding.tabLayout.setLayoutParams(param);
        size = this.config.height * 60 / 1280;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, size, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        travel = this.config.width * 10 / 720;
        frameParams.rightMargin = travel;
        this.binding.saveButton.setLayoutParams(frameParams);
        this.applyTextStyle(this.binding.saveButton,30);

        // With showPromo the save button reads "next" instead of its layout text.
        if (this.config.showPromo) {
            this.binding.saveButton.setText(this.getResourceString(R.string.next));
        }

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, pinning the mode row to the bottom across
        // the full width.
        frameParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        binding.modeLinear.setLayoutParams(frameParams);
        travel = this.config.height * 5 / 1280;
        binding.modeLinear.setPadding(travel,travel,travel,travel);
        param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        travel=this.config.height * 15 / 1280;
        param.topMargin = travel;
        param.bottomMargin = travel;
        this.binding.seekBar.setLayoutParams(param);
        // Range 0–255 matches an alpha channel; it starts fully opaque.
        this.binding.seekBar.setMax(255);
        this.binding.seekBar.setProgress(255);
        this.binding.seekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
        this.applyTextStyle(this.binding.checkBox,30);
        this.binding.checkBox.setOnCheckedChangeListener(new BwToggleListener(this));
        blendModes = new ArrayList<>();
        // The order matters, because targetValues[2] and the adapter selection both index this
        // list.
        blendModes.add(new ModeSpec("M1", PorterDuff.Mode.LIGHTEN));
        blendModes.add(new ModeSpec("M2", PorterDuff.Mode.SCREEN));
        blendModes.add(new ModeSpec("M3", PorterDuff.Mode.OVERLAY));
        blendModes.add(new ModeSpec("M4", PorterDuff.Mode.ADD));
        blendModes.add(new ModeSpec("M5", PorterDuff.Mode.DARKEN));
        blendModes.add(new ModeSpec("M6", PorterDuff.Mode.MULTIPLY));
        blendAdapter = new TextModeAdapter(this, this.blendModes, new ActivityRef(this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(blendAdapter);
        // The canvas is a square 710/720 of the screen width, for example 1065 px on a
        // 1080-pixel-wide screen. The same size is used to scale every overlay.
        baseBitmap = this.config.frameBitmap;
        int frameSize = 710 * this.config.width / 720;
        previewView = new BlendCanvasView(this, baseBitmap, frameSize);
        frameParams = new FrameLayout.LayoutParams(frameSize, frameSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        travel = this.config.height * 5 / 1280;
        frameParams.topMargin = travel;
        this.binding.addView.setLayoutParams(frameParams);
        this.binding.addView.addView(this.previewView);

        // Restores a previous choice: targetValues[0] is the page, [1] the tab and [2] an index
        // into blendModes. The array needs at least three entries and index 2 must be below 6. The
        // restored mode is set directly on the canvas paint.
        if (config.targetValues != null) {
            int selectedIndex = config.selectedIndex=config.targetValues[0];
            config.tabIndex = config.targetValues[1];
            binding.viewPager.setCurrentItem(selectedIndex);

            TextModeAdapter modeAdapter = blendAdapter;
            if (modeAdapter != null) {
                modeAdapter.selectedIndex = this.config.targetValues[2];
                modeAdapter.notifyDataSetChanged();
            }

            BlendCanvasView blendView = previewView;

            PorterDuff.Mode mode=blendModes.get(this.config.targetValues[2]).mode;
            PorterDuffXfermode mXfermode = new PorterDuffXfermode(mode);
            blendView.blendPaint.setXfermode(mXfermode);
            blendView.invalidate();
        }

        // Passing null loads the overlay for the current page and tab, with no fragment recorded
        // as the selection.
        adManager = new AdManager2(this, new FilterApplyListener(this));
        loadPreview(null);
        binding.galleryImage.setOnClickListener(new MediaPickerClickListener(this));
        binding.saveButton.setOnClickListener(new FilterClickListener(this));
        binding.toolbar.setJazzyBarListener(this::onBackPressed);

        // The native banner is 120/720 of the width high. If showNativeBanner returns false, an
        // image fallback fills the same frame.
        int bannerWidth = this.config.width * 120 / 720;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(this.config.width,bannerWidth);
        binding.adBanner.setLayoutParams(layoutParams);
        NativeAdManager admanager=NativeAdManager.getInstance();
        boolean showAd=admanager.showNativeBanner(this, binding.adBanner);
        if (!showAd){
            AdManager3.getInstance().showImageFallback(this,binding.adBanner);

        }
    }

    /**
     * Gives every attaching BlendFragment a host, including fragments the fragment manager
     * restores itself rather than those built in the onCreate loop.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof BlendFragment) {
            ((BlendFragment) fragment).host = new ActivityBinding(this);
        }
    }

    /**
     * Clearing targetValues makes a later instance start from page 0, tab 0 and no restored mode.
     */
    public void onDestroy() {
        super.onDestroy();
        this.config.targetValues = null;
    }

    /**
     * Records fragment as selectedItem and takes the page index from the pager. A lock value of 19
     * for the built file name opens the premium dialog and loads nothing. Otherwise the asset is
     * "<combined frame/blend dir><sticker name><tabIndex+1>.png"; for a sticker named Ab with
     * tabIndex 2 the name ends in Ab3.png.
     */
    public final void loadPreview( BlendFragment fragment) {
        config.selectedIndex=binding.viewPager.getCurrentItem();
        selectedItem = fragment;
        if (BaseApplication.getLock(this.config.buildFileName(this.config.blendDirName,
                this.config.effectsSticker.get(this.config.selectedIndex).name,this.config.tabIndex+1))==19){
            adManager.showPremiumDialog();
        } else {
            String path = PathUtil.combinePath(this.config.frameName, this.config.blendDirName)
                    +this.config.effectsSticker.get(this.config.selectedIndex).name + (this.config.tabIndex+1)+
                    ".png";
            // Both the ready and failed callbacks dismiss the dialog; onLoadCleared does not.
            loaderDialog.show2();

            RequestBuilder<Bitmap> request = Glide.with(this)
                    .asBitmap()
                    .load(path);
            request.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    BlendCanvasView view = previewView;
                    // Scaled to the canvas square with filtering off, the same way as a cropped
                    // gallery image.
                    view.sourceBitmap = Bitmap.createScaledBitmap(resource,view.size,view.size,false);
                    view.invalidate();
                    loaderDialog.dismissSafely();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    loaderDialog.dismissSafely();
                }
            });
        }
    }

}
