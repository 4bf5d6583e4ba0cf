/*
 * Holds final references to the views of a native ad layout: the NativeAdView container, its
 * MediaView, an icon, title, body, advertiser, store and price texts, rating stars and a
 * call-to-action button. A subclass finds each view and passes it to the constructor. Ad code then
 * reads these fields to place content instead of searching by id.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AbstractNativeAdBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView adText;
    public final TextView advertiserText;
    public final TextView bodyText;
    public final ImageView iconImage;
    public final LinearLayout iconLayout;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;
    public final TextView priceText;
    public final AppCompatRatingBar starsBar;
    public final TextView storeText;
    public final TextView titleText;
    public final LinearLayout titleLayout;

    /**
     * Thirteen views arrive in the order declared above. Six parameters are TextViews and two are
     * LinearLayouts, so a caller that swaps two of the same type still compiles but binds the
     * wrong view.
     */
    public AbstractNativeAdBinding(Object component, View root, int localFieldCount, Button actionButton, TextView adText, TextView advertiserText, TextView bodyText, ImageView iconImage, LinearLayout iconLayout, MediaView mediaView, NativeAdView nativeAdView, TextView priceText, AppCompatRatingBar starsBar, TextView storeText, TextView titleText, LinearLayout titleLayout) {
        super(component, root, localFieldCount);

        this.actionButton = actionButton;
        this.adText = adText;
        this.advertiserText = advertiserText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.iconLayout = iconLayout;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.priceText = priceText;
        this.starsBar = starsBar;
        this.storeText = storeText;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }


}
