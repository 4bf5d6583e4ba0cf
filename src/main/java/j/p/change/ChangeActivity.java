/*
 * Sets up a screen that blends one of several effect images over config.frameBitmap, showing the
 * result in a ZoomBlurView inside a square preview. onCreate builds one MediaFragment tab per
 * entry of config.effectsBackground, sizes the views, creates the blend view and then loads the
 * first effect through loadCurrentImage. loadCurrentImage works from the pager position and
 * config.tabIndex: it either shows the premium dialog or loads a PNG with Glide into the blend
 * view. onActivityResult chains the image picker into the crop screen and puts the cropped file
 * into the blend view. State is shared through config fields such as selectedIndex, tabIndex and
 * mainIndex.
 */
package j.p.change;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ads.AdManager2;
import app.ads.AdManager3;
import app.ads.NativeAdManager;
import app.databinding.GalleryBinding;
import app.dialog.LoaderDialog;
import app.media.MediaPagerAdapter;
import app.shatter.edit.AdDismissListener;
import app.shatter.edit.BlurSeekBarListener;
import app.shatter.edit.FilterClickListener;
import app.shatter.edit.MediaFragment;
import app.shatter.edit.MediaListenerImpl;
import app.shatter.edit.PickMediaClickListener;
import app.shatter.edit.ZoomBlurView;
import app.remote.PathUtil;
import app.util.ActivityLauncher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.base.BaseActivity;
import com.selnedex.photoeffectshattering.base.BaseApplication;
import com.selnedex.photoeffectshattering.crop.CropActivity;

public class ChangeActivity extends BaseActivity {

	public GalleryBinding binding;
	public static final int DEFAULT_POSITION = 0;
	/**
	 * Base image taken from config.frameBitmap in onCreate and handed to the ZoomBlurView when it
	 * is built.
	 */
	public Bitmap sourceBitmap;
	public ZoomBlurView blendView;
	/**
	 * Fragment passed to the latest loadCurrentImage call; it is null after the first call, which
	 * comes from onCreate.
	 */
	public MediaFragment currentFragment;
	public LoaderDialog loader;

	public AdManager2 adHelper;

	/**
	 * Reads the effect from the current pager page and the file number from config.tabIndex + 1.
	 * When getLock returns 19 for that file name, only the premium dialog is shown and nothing
	 * loads. Otherwise the load is asynchronous, and blendView keeps its old image until Glide
	 * delivers. Needs binding, loader, adHelper and blendView to be set before it is called.
	 */
	public final void loadCurrentImage(MediaFragment frag) {
		config.selectedIndex = binding.viewPager.getCurrentItem();
		currentFragment = frag;
		if (BaseApplication.getLock(config.buildFileName(config.changeDirName, config.effectsBackground.get(config.selectedIndex).name, config.tabIndex + 1)) == 19) {
			adHelper.showPremiumDialog();

		} else {

			// tabIndex is zero-based but the file names are one-based, so index 0 loads
			// "<name>1.png" from the folder's path.
			final String path = PathUtil.combinePath(config.frameName, config.changeDirName) + config.effectsBackground.get(config.selectedIndex).name + (config.tabIndex + 1) + ".png";
			// The loader is hidden in onResourceReady and in onLoadFailed.
			loader.show2();
			final RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(path);
			requestBuilder.into(new CustomTarget<Bitmap>() {

				// Nothing is removed from blendView when Glide clears this target.
				@Override
				public void onLoadCleared(@Nullable Drawable placeholder) {

				}

				@Override
				public void onLoadFailed(@Nullable Drawable errorDrawable) {
					loader.dismissSafely();
				}

				@Override
				public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

					blendView.setImage(resource);
					loader.dismissSafely();
				}
			});
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// mainIndex is set to 27 on every result and changed to 26 only when the crop screen is
		// started.
		config.mainIndex = 27;

		// Request and result codes must both be 25 for the picker and both be 26 for the crop; any
		// other pair only leaves mainIndex at 27.
		if (requestCode == 25 && resultCode == 25) {
			// Both results are expected to carry the image file path in the "path" extra.
			String imagePath = data.getExtras().getString("path");

			config.mainIndex = 26;
			Intent cropImage = new Intent(this, CropActivity.class);
			cropImage.putExtra("path", imagePath);
			// The crop screen's answer returns with request code 26 and is handled by the branch
			// below.
			startActivityForResult(cropImage, 26);

		} else if (requestCode == 26 && resultCode == 26) {
			String imagePath = data.getExtras().getString("path");
			Bitmap image = BitmapFactory.decodeFile(imagePath);
			blendView.setImage(image);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates activity_blend through data binding; every view reached through binding comes
		// from this layout.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_blend);
		showInterstitial(false);
		showBanner(binding.adFrame);

		loader = new LoaderDialog(this);
		// Both indexes are reset so that the first load uses effect entry 0 and file number 1.
		config.selectedIndex = 0;
		config.tabIndex = 0;
		MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
		// One tab per effect entry: the fragment receives its position and name as arguments, and
		// the tab title is the name split at camel case.
		for (int i = 0; i < config.effectsBackground.size(); i++) {

			Bundle tabInfo = ActivityLauncher.createIntBundle("position", i);
			tabInfo.putString("name", config.effectsBackground.get(i).name);
			MediaFragment fragment = new MediaFragment();
			// The listener is set here for fresh fragments. onAttachFragment sets it again for
			// fragments the FragmentManager recreates, because a plain field is not restored with
			// them.
			fragment.listener = new MediaListenerImpl(this);
			fragment.setArguments(tabInfo);
			pagerAdapter.fragments.add(fragment);
			pagerAdapter.titles.add(config.splitCamelCase(config.effectsBackground.get(i).name));
		}

		binding.viewPager.setAdapter(pagerAdapter);
		// A limit equal to the page count keeps every tab's fragment alive while the user swipes.
		binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
		binding.viewPager.setCurrentItem(config.selectedIndex);
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		applyTabTypeface(binding.tabLayout);

		// Sizes are scaled from a 720x1280 reference with integer division. For example, a height
		// of 1920 gives 175*1920/1280 = 262, with the .5 dropped. The -1 is MATCH_PARENT.
		LinearLayout.LayoutParams topBarParams = new LinearLayout.LayoutParams(-1, 175 * config.height / 1280);
		binding.bottomLinear.setLayoutParams(topBarParams);

		int pickSize = 100 * config.height / 1280;
		LinearLayout.LayoutParams pickParams = new LinearLayout.LayoutParams(pickSize, pickSize);
		pickParams.rightMargin = pickParams.leftMargin = 5 * config.width / 720;
		binding.galleryImage.setLayoutParams(pickParams);
		int paddingPick = 15 * config.height / 1280;
		binding.galleryImage.setPadding(paddingPick, paddingPick, paddingPick, paddingPick);

		LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(-1, 60 * config.height / 1280);
		binding.tabLayout.setLayoutParams(tabParams);


		int nextSize = 60 * config.height / 1280;
		// -2 is WRAP_CONTENT, so the button is only as wide as its text and sits at the right
		// edge.
		FrameLayout.LayoutParams nextParams = new FrameLayout.LayoutParams(-2, nextSize, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		nextParams.rightMargin = 10 * config.width / 720;
		binding.saveButton.setLayoutParams(nextParams);
		applyTextStyle(binding.saveButton, 30);
		if (config.showPromo) {
			binding.saveButton.setText(getResourceString(R.string.next));
		}

		FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		binding.modeLinear.setLayoutParams(bottomParams);
		int padding = 5 * config.height / 1280;
		binding.modeLinear.setPadding(padding, padding, padding, padding);

		LinearLayout.LayoutParams seekParams = new LinearLayout.LayoutParams(-1, -2);
		seekParams.topMargin = seekParams.bottomMargin = 15 * config.height / 1280;
		binding.seekBar.setLayoutParams(seekParams);
		// The seek bar runs from 0 to 24 and starts at 0.
		binding.seekBar.setMax(24);
		binding.seekBar.setProgress(0);
		binding.seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
		binding.recLinear.setVisibility(View.GONE);

		sourceBitmap = config.frameBitmap;
		// The preview is a square; a width of 1080 gives 710*1080/720 = 1065 pixels per side.
		int previewSize = 710 * config.width / 720;
		blendView = new ZoomBlurView(this, sourceBitmap, previewSize);

		FrameLayout.LayoutParams previewParams = new FrameLayout.LayoutParams(previewSize, previewSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		previewParams.topMargin = 5 * config.height / 1280;
		binding.addView.setLayoutParams(previewParams);
		binding.addView.addView(blendView);

		// adHelper must exist before loadCurrentImage(null) runs, since the locked branch calls
		// adHelper.showPremiumDialog.
		adHelper = new AdManager2(this, new AdDismissListener(this));
		loadCurrentImage(null);

		binding.galleryImage.setOnClickListener(new PickMediaClickListener(this));
		binding.saveButton.setOnClickListener(new FilterClickListener(this));
		binding.toolbar.setJazzyBarListener(this::onBackPressed);

		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(config.width, 120 * config.width / 720);
		binding.adBanner.setLayoutParams(adParams);


		// The banner is shown here only when showNativeBanner returns false.
		if (!NativeAdManager.getInstance().showNativeBanner(this, binding.adBanner)) {
			AdManager3.getInstance().showImageFallback(this, binding.adBanner);
		}


	}

	/**
	 * Reattaches the activity's listener to each MediaFragment the FragmentManager attaches,
	 * including fragments recreated after a configuration change.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof MediaFragment) {
			((MediaFragment) fragment).listener = new MediaListenerImpl(this);
		}
	}


}
