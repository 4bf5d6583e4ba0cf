/*
 * Holds final references to the views of a native ad layout: a call-to-action button, ad, body and
 * headline text views, an icon image, the NativeAdView and a LinearLayout container. The
 * constructor passes the binding arguments to ViewDataBinding, then stores all seven views as
 * given, so a null argument leaves a null field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdBindingBase extends ViewDataBinding {

    public final Button callToAction;
    public final TextView adText;
    public final TextView bodyText;
    public final ImageView iconImage;
    public final NativeAdView nativeAdView;
    public final TextView headlineText;
    public final LinearLayout adContainer;

    /**
     * Positional parameters. adText and bodyText are adjacent TextViews, so swapping them
     * compiles and runs.
     */
    public AdBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                            Button callToAction, TextView adText, TextView bodyText, ImageView iconImage, NativeAdView nativeAdView, TextView headlineText, LinearLayout adContainer) {
        // The base setup runs before any field below is assigned, so these fields are still null
        // while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.callToAction = callToAction;
        this.adText = adText;
        this.bodyText = bodyText;
        this.iconImage = iconImage;
        this.nativeAdView = nativeAdView;
        this.headlineText = headlineText;
        this.adContainer = adContainer;
    }
}
