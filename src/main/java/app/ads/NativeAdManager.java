/*
 * Keeps one shared NativeAdManager that loads AdMob native ads and draws the current nativeAd into
 * a FrameLayout, either as a compact banner or as a larger dialog layout. It can also show an
 * image banner that cycles through settings.savedPhotos. Each public show method does nothing when
 * settings.showIntro is false. After a show attempt, prepareAndLoad starts loading the next native
 * ad, using nativeId and then nativeXId as a fallback. NativeAdLoadedListener receives the loaded
 * ads. Sizes are scaled from a 720x1280 reference to settings.width and settings.height.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.databinding.AbstractNativeAdBinding;
import app.databinding.AdBindingBase;
import app.remote.EditorState;
import app.ads.loader.ImageLoader;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.selnedex.photoeffectshattering.R;


public class NativeAdManager {

    public static NativeAdManager instance;
    public NativeAd nativeAd;
    public EditorState settings = EditorState.getInstance();

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    /**
     * The counter moves forward before use, so each call shows the entry after the previous one
     * and wraps to 0 at the end. For example, with 3 photos a count of 2 becomes 3, which is reset
     * to 0.
     */
    public void showNextImage(Context context, ImageView iv) {
        if (!settings.showIntro) return;

        settings.savedPhotosCount++;
        if (settings.savedPhotosCount >= settings.savedPhotos.size()) settings.savedPhotosCount = 0;
        // With an empty list, the count is left at 0 and the view is not changed.
        if (settings.savedPhotos.size() > 0) {
            int si = settings.savedPhotosCount;
            ImageLoader.getInstance().load(context, settings.savedPhotos.get(si).second, iv);
            // The click listener gets the index of the photo shown here.
            iv.setOnClickListener(new SecondarySlideClickListener(this, context, si));
        }

    }

    /**
     * Replaces the container's content with one full-size, centred ImageView and fills it through
     * showNextImage. Any exception is printed and swallowed.
     * In a wrap-content container (a list's ad slot) the image is as high as AdManager3.showSlide's
     * slide: 180 at a width of 1080.
     */
    public void showImageBanner(Context context, FrameLayout viewGroup) {

        if (!settings.showIntro) return;

        try {
            viewGroup.removeAllViews();
            ImageView rr = new ImageView(context);
            FrameLayout.LayoutParams rrLp = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
            rr.setLayoutParams(rrLp);
            // At a width of 720 the minimum height is 720*120/720 = 120.
            rr.setMinimumHeight(settings.width * 120 / 720);
            viewGroup.addView(rr);
            showNextImage(context, rr);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds lastSavedPath only for an Activity context, then always starts a primary native ad
     * load.
     */
    public void prepareAndLoad(Context context) {
        try {
            if (context instanceof Activity) {
                // key1 is joined with key2 reversed character by character.
                settings.lastSavedPath = settings.key1 + new StringBuffer(settings.key2).reverse();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadNativeAd(context, false);
    }

    /**
     * Uses the same fallback as AdManager2.loadInterstitial. The primary id is tried first, and an
     * id of "0" or a failed load leads to one retry with nativeXId. The backup path never retries.
     */
    public void loadNativeAd(Context context, boolean backup) {

        if (!settings.showIntro) return;

        String nId = settings.nativeId;
        if (backup) nId = settings.nativeXId;

        if (nId.equals("0")) {
            if (!backup) loadNativeAd(context, true);
            return;
        }

        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(this);

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if (!backup) loadNativeAd(context, true);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        };

        // The loaded ad is delivered to NativeAdLoadedListener, and failures reach adListener.
        AdLoader adLoader = new AdLoader.Builder(context, nId)
                .forNativeAd(nativeAdLoadedListener)
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .withAdListener(adListener)
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sets the text size in pixels as width*size/720, using integer division before the float
     * cast. For example, a width of 1000 and a size of 14 give 14000/720 = 19. The typeface is
     * also applied. Only TextView and its subclasses are changed, and other views are left as they
     * are.
     */
    public void applyAdTextStyle(View v, int size) {
        if (v instanceof TextView) {
            ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (settings.width * size / 720));
            ((TextView) v).setTypeface(settings.typeface);
        } else if (v instanceof EditText) {
            ((EditText) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (settings.width * size / 720));
            ((EditText) v).setTypeface(settings.typeface);
        } else if (v instanceof Button) {
            ((Button) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (settings.width * size / 720));
            ((Button) v).setTypeface(settings.typeface);
        } else if (v instanceof RadioButton) {
            ((RadioButton) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (settings.width * size / 720));
            ((RadioButton) v).setTypeface(settings.typeface);
        } else if (v instanceof CheckBox) {
            ((CheckBox) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (settings.width * size / 720));
            ((CheckBox) v).setTypeface(settings.typeface);
        }

    }

    /**
     * Returns true only when a stored ad was rendered. It returns false when showIntro is off,
     * when no ad is stored, or when an exception is thrown. Every path except the showIntro check
     * ends with prepareAndLoad, so a new load starts whether or not anything was shown.
     */
    public boolean showNativeBanner(Context context, FrameLayout viewGroup) {

        if (!settings.showIntro) return false;

        try {
            // The container is cleared even when there is no ad, so old content never stays
            // behind.
            viewGroup.removeAllViews();


            if (nativeAd != null) {
                // Inflating with a null parent leaves the root without container params, and the
                // child params are set by hand below.
                AdBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.native_banner, null, false);

                applyAdTextStyle(binding.adText, 14);
                applyAdTextStyle(binding.headlineText, 24);
                applyAdTextStyle(binding.bodyText, 22);
                applyAdTextStyle(binding.callToAction, 30);
                // The call-to-action height scales with the screen height. For example,
                // 1920*60/1280 = 90 px.
                LinearLayout.LayoutParams callToActionLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, settings.height * 60 / 1280);
                callToActionLp.rightMargin = settings.width * 10 / 720;
                binding.callToAction.setLayoutParams(callToActionLp);
                // The icon is a square of width*70/720. For example, a width of 1080 gives 105 px.
                LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(settings.width * 70 / 720, settings.width * 70 / 720);
                imageLp.leftMargin = settings.width * 10 / 720;
                binding.iconImage.setLayoutParams(imageLp);
                // The weight of 1 lets the text column take the space left over beside the icon
                // and button.
                LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                containerLp.leftMargin = containerLp.rightMargin = settings.width * 10 / 720;
                binding.adContainer.setLayoutParams(containerLp);

                viewGroup.addView(binding.getRoot());

                // Registering these views with the NativeAdView lets the SDK handle clicks and
                // impressions on them.
                binding.nativeAdView.setIconView(binding.iconImage);
                binding.nativeAdView.setHeadlineView(binding.headlineText);
                binding.nativeAdView.setCallToActionView(binding.callToAction);
                binding.nativeAdView.setBodyView(binding.bodyText);

                binding.headlineText.setText(nativeAd.getHeadline());
                binding.bodyText.setText(nativeAd.getBody());
                binding.callToAction.setText(nativeAd.getCallToAction());

                // An ad without an icon hides the icon view, so the text column moves into its
                // space.
                if (nativeAd.getIcon() == null) {
                    binding.iconImage.setVisibility(View.GONE);
                } else {
                    binding.iconImage.setVisibility(View.VISIBLE);
                    try {
                        binding.iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // setNativeAd is called after the views are registered and filled.
                binding.nativeAdView.setNativeAd(nativeAd);
                prepareAndLoad(context);
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        prepareAndLoad(context);
        return false;
    }

    /**
     * Follows the same flow and return rules as showNativeBanner, with the larger native_dialog
     * layout. That layout also registers media, star rating, price, advertiser and store views.
     */
    public boolean showNativeDialog(Context context, FrameLayout viewGroup) {

        if (!settings.showIntro) return false;

        try {
            viewGroup.removeAllViews();

            if (nativeAd != null) {
                AbstractNativeAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.native_dialog, null, false);
                applyAdTextStyle(binding.adText, 14);
                applyAdTextStyle(binding.titleText, 24);
                applyAdTextStyle(binding.bodyText, 22);
                applyAdTextStyle(binding.actionButton, 30);
                // The full-width button has a height of height*80/1280. For example, 1920 gives
                // 120 px.
                LinearLayout.LayoutParams callToActionLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, settings.height * 80 / 1280);
                callToActionLp.topMargin = settings.height * 10 / 1280;
                binding.actionButton.setLayoutParams(callToActionLp);
                LinearLayout.LayoutParams secondLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                secondLp.topMargin = settings.height * 10 / 1280;
                binding.iconLayout.setLayoutParams(secondLp);
                LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(settings.width * 70 / 720, settings.width * 70 / 720);
                imageLp.leftMargin = settings.width * 10 / 720;
                binding.iconImage.setLayoutParams(imageLp);
                LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                titleLp.leftMargin = titleLp.rightMargin = settings.width * 10 / 720;
                binding.titleLayout.setLayoutParams(titleLp);

                viewGroup.addView(binding.getRoot());

                // The media view is registered so the SDK can show the ad's main image or video in
                // it.
                binding.nativeAdView.setMediaView(binding.mediaView);

                binding.nativeAdView.setIconView(binding.iconImage);
                binding.nativeAdView.setHeadlineView(binding.titleText);
                binding.nativeAdView.setStarRatingView(binding.starsBar);
                binding.nativeAdView.setCallToActionView(binding.actionButton);
                binding.nativeAdView.setBodyView(binding.bodyText);
                binding.nativeAdView.setPriceView(binding.priceText);
                binding.nativeAdView.setAdvertiserView(binding.advertiserText);
                binding.nativeAdView.setStoreView(binding.storeText);

                binding.titleText.setText(nativeAd.getHeadline());
                binding.bodyText.setText(nativeAd.getBody());
                binding.actionButton.setText(nativeAd.getCallToAction());

                if (nativeAd.getIcon() == null) {
                    binding.iconImage.setVisibility(View.GONE);
                } else {
                    binding.iconImage.setVisibility(View.VISIBLE);
                    try {
                        binding.iconImage.setImageDrawable(nativeAd.getIcon().getDrawable());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                binding.nativeAdView.setNativeAd(nativeAd);
                prepareAndLoad(context);
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached when there is no ad or after an exception. The next load starts anyway.
        prepareAndLoad(context);
        return false;
    }
}
