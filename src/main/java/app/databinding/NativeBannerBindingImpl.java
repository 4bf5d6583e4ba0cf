/*
 * Binds a banner-sized native ad layout to AdBindingBase. The root is itself the NativeAdView at
 * slot 0, so no separate root field is kept, and its tag is cleared through the inherited
 * nativeAdView field. The six ids fill slots 1 through 6 of a seven-slot array. executeBindings
 * only clears dirtyFlags, which hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class NativeBannerBindingImpl extends AdBindingBase {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.icon, 1);
        VIEW_ID_MAP.put(com.selnedex.photoeffectshattering.R.id.title_linear, 2);
        VIEW_ID_MAP.put(R.id.title, 3);
        VIEW_ID_MAP.put(com.selnedex.photoeffectshattering.R.id.ad, 4);
        VIEW_ID_MAP.put(com.selnedex.photoeffectshattering.R.id.body, 5);
        VIEW_ID_MAP.put(R.id.action, 6);
    }


    public long dirtyFlags = -1L;

    public NativeBannerBindingImpl(DataBindingComponent component, View root) {
        // 7 is the root slot plus six ids, the highest being 6 for action.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, VIEW_ID_MAP));
    }


    private NativeBannerBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Slot order follows the base parameter list: views[6] (action) comes first, and views[0],
        // the NativeAdView root, comes fifth.
        super(component, root, 0, (Button) views[6], (TextView) views[4], (TextView) views[5], (ImageView) views[1], (NativeAdView) views[0], (TextView) views[3], (LinearLayout) views[2]);
        nativeAdView.setTag(null);
        // Uses the fully qualified R, the same class as the imported one, to store this binding in
        // the root's tag.
        root.setTag(com.selnedex.photoeffectshattering.R.id.dataBinding, this);
        synchronized (this) {
            // 1 keeps hasPendingBindings() true until executeBindings() resets the flags to 0.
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
