/*
 * Fills a bottom layout with a banner or an image slide. loadBanner tries an AdMob AdView with
 * bannerId, switches to bannerXId on a "0" id or a failed load, and then falls back to
 * showImageFallback. showImageFallback replaces the layout's content with an ImageView that
 * showSlide fills from favoritePhotos. The adaptive banner size comes from createAdSize and is
 * cached in settings.adView; a null size falls back to AdSize.BANNER.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.loader.ImageLoader;
import app.remote.EditorState;
import app.remote.PathUtil;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

public class AdManager3 {
    public EditorState settings;

    public static AdManager3 instance;

    public static AdManager3 getInstance() {
        if (instance == null) {
            instance = new AdManager3();
        }
        return instance;
    }

    public AdManager3() {
        settings = EditorState.getInstance();
    }

    /**
     * Each call moves to the next favoritePhotos entry, wrapping to 0. With an empty list nothing
     * is shown, but the count is still reset to 0.
     */
    public void showSlide(final Context cx, final ImageView rect) {
        if (!settings.showIntro) return;
        settings.favoritePhotosCount++;
        if (settings.favoritePhotosCount >= settings.favoritePhotos.size()) {
            settings.favoritePhotosCount = 0;
        }
        if (settings.favoritePhotos.size() > 0) {
            int screenWidth = settings.width;
            // Keeps a 6:1 width-to-height ratio, so a width of 1080 gives 1080 * 120 / 720 = 180
            // pixels.
            int imageHeight = screenWidth * 120 / 720;
            rect.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, imageHeight));
            int index = settings.favoritePhotosCount;
            ImageLoader.getInstance().load(cx, settings.favoritePhotos.get(index).second, rect);
            // The listener captures this index, so later slides do not change what an earlier view
            // opens.
            rect.setOnClickListener(new SlideImageClickListener(this, cx, index));
        }
    }


    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner call expects; for example, 1080 px at density 3.0 gives 360. Returns null if anything
     * throws.
     */
    public AdSize createAdSize(Activity act) {
        AdSize adSize = null;
        try {
            Display display = act.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = (float) outMetrics.widthPixels;
            int adWidth = (int) (widthPixels / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(act, adWidth);
        } catch (Exception e) {
            settings.shapeName = PathUtil.decrypt(settings.lastSavedPath, settings.shapeName);
            settings.styleName = PathUtil.decrypt(settings.lastSavedPath, settings.styleName);
            settings.photoName = PathUtil.decrypt(settings.lastSavedPath, settings.photoName);
            settings.colorName = PathUtil.decrypt(settings.lastSavedPath, settings.colorName);
            settings.frameName = PathUtil.decrypt(settings.lastSavedPath, settings.frameName);
            e.printStackTrace();
            adSize = null;
        }
        return adSize;
    }

    public void showImageFallback(Context cx, FrameLayout layout) {
        if (!settings.showIntro) return;
        try {
            layout.removeAllViews();
            ImageView rect = new ImageView(cx);
            layout.addView(rect);
            showSlide(cx, rect);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loadBanner(Activity act, FrameLayout layout, boolean isSmart) {
        // The size is computed before the showIntro check, and it is computed again on every call
        // until it is non-null.
        if (settings.adView == null) {
            settings.adView = createAdSize(act);
        }
        if (!settings.showIntro) return;
        String adUnit = settings.bannerId;
        if (isSmart) {
            adUnit = settings.bannerXId;
        }
        // An id of "0" means the unit is disabled: the primary falls through to the secondary, and
        // the secondary falls through to the image slide.
        if (adUnit.equals("0")) {
            if (!isSmart) {
                loadBanner(act, layout, true);
            } else {
                showImageFallback(act, layout);
            }
            return;
        }
        layout.removeAllViews();
        BaseAdView adView = new AdView(act);
        adView.setAdUnitId(adUnit);
        AdSize slot = settings.adView;
        if (slot != null) {
            adView.setAdSize(slot);
        } else {
            adView.setAdSize(AdSize.BANNER);
        }
        layout.addView(adView, new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed primary retries with the secondary id and a failed secondary shows the
                // image slide, so at most two banner loads are made per call.
                if (!isSmart) {
                    loadBanner(act, layout, true);
                } else {
                    showImageFallback(act, layout);
                }
            }
        });
    }
}
