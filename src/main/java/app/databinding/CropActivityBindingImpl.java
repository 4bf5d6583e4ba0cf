/*
 * Binds a crop screen layout, built around uCrop's GestureCropImageView, OverlayView and
 * HorizontalProgressWheelView, to CropBindingBase. The public constructor has the data binding
 * library gather the layout's views into a 13-slot array, and the private one casts the slots in
 * the order the base constructor expects. No values are bound, so executeBindings only resets
 * dirtyFlags, which hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import androidx.databinding.DataBindingComponent;

public class CropActivityBindingImpl extends CropBindingBase {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.fliph, 2);
        VIEW_ID_MAP.put(R.id.flipv, 3);
        VIEW_ID_MAP.put(R.id.done, 4);
        VIEW_ID_MAP.put(R.id.crop_view, 5);
        VIEW_ID_MAP.put(R.id.overlay, 6);
        VIEW_ID_MAP.put(R.id.controls_linear, 7);
        VIEW_ID_MAP.put(R.id.reset, 8);
        VIEW_ID_MAP.put(R.id.angle, 9);
        VIEW_ID_MAP.put(R.id.rotate_scroll_wheel, 10);
        VIEW_ID_MAP.put(R.id.rotate, 11);
        VIEW_ID_MAP.put(R.id.ad_frame, 12);
    }


    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public CropActivityBindingImpl(DataBindingComponent component, View root) {
        // 13 is the root at index 0 plus the twelve ids mapped to 1 through 12. Every index in
        // VIEW_ID_MAP must stay below this count to fit in the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, VIEW_ID_MAP));
    }


    private CropActivityBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Slots are passed out of index order to match the base parameter list, for example
        // views[12] (ad_frame) first and views[1] (toolbar) last. Adding a view means updating the
        // map, the count and this call together.
        super(component, root, 0, (FrameLayout) views[12], (TextView) views[9], (LinearLayout) views[7], (GestureCropImageView) views[5], (ImageView) views[4], (ImageView) views[2], (ImageView) views[3], (OverlayView) views[6], (ImageView) views[8], (ImageView) views[11], (HorizontalProgressWheelView) views[10], (JazzyToolbar) views[1]);
        rootLayout = (LinearLayout) views[0];
        // Clears the tag the layout gave the root so mapBindings could find it; the view itself
        // stays referenced by rootLayout.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding as having pending work until executeBindings() runs.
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
