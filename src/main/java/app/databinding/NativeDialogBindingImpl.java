/*
 * Binds a full native ad dialog layout to AbstractNativeAdBinding. The data binding library
 * gathers thirteen views: the NativeAdView root at slot 0 and twelve mapped ids at 1 through 12.
 * The private constructor casts each slot to the base field it feeds. Because the root is the
 * nativeAdView field, no separate root field exists. executeBindings assigns no view values and
 * only zeroes dirtyFlags, the flag hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class NativeDialogBindingImpl extends AbstractNativeAdBinding {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.media, 1);
        VIEW_ID_MAP.put(R.id.ad, 2);
        VIEW_ID_MAP.put(R.id.icon_linear, 3);
        VIEW_ID_MAP.put(R.id.icon, 4);
        VIEW_ID_MAP.put(R.id.title_linear, 5);
        VIEW_ID_MAP.put(R.id.title, 6);
        VIEW_ID_MAP.put(R.id.body, 7);
        VIEW_ID_MAP.put(R.id.action, 8);
        VIEW_ID_MAP.put(R.id.stars, 9);
        VIEW_ID_MAP.put(R.id.price, 10);
        VIEW_ID_MAP.put(R.id.advertiser, 11);
        VIEW_ID_MAP.put(R.id.store, 12);
    }


    public long dirtyFlags = -1L;

    public NativeDialogBindingImpl(DataBindingComponent component, View root) {
        // 13 must equal one plus the highest index in VIEW_ID_MAP, which is 12 for store.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, VIEW_ID_MAP));
    }


    private NativeDialogBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Order follows the base constructor: views[8] (action) to actionButton, views[1] (media)
        // to mediaView, views[9] (stars) to starsBar, and views[12] (store) to storeText.
        super(component, root, 0, (Button) views[8], (TextView) views[2], (TextView) views[11], (TextView) views[7], (ImageView) views[4], (LinearLayout) views[3], (MediaView) views[1], (NativeAdView) views[0], (TextView) views[10], (AppCompatRatingBar) views[9], (TextView) views[12], (TextView) views[6], (LinearLayout) views[5]);
        // Clears the layout tag mapBindings used to find the root.
        nativeAdView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Pending until executeBindings() clears it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // request the initial binding pass
        requestRebind();

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
