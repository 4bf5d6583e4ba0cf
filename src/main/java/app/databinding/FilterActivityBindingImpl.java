/*
 * Maps a sticker-editing activity layout into typed views for the superclass. mapBindings() walks
 * the tree into a 14-slot array keyed by sViewsWithIds, the private constructor casts the thirteen
 * ID slots in the superclass's parameter order, and slot 0 becomes rootLayout. The root is then
 * tagged with this binding and a rebind is requested while dirtyFlags is 1. executeBindings()
 * binds no values and only clears the flag that hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

public class FilterActivityBindingImpl extends AbstractStickerBinding  {

    /**
     * Slots 1 to 13 for the views found by ID; the count passed to mapBindings() must stay one
     * above the highest slot, or the array is too short.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.addview, 3);
        sViewsWithIds.put(R.id.sticker_view, 4);
        sViewsWithIds.put(R.id.water_frame, 5);
        sViewsWithIds.put(R.id.water_icon, 6);
        sViewsWithIds.put(R.id.water_close, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.save, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.bottom_linear, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.ad_frame, 13);
    }
    /**
     * The constructor replaces this with 1 before requestRebind() is called.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public FilterActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the 13 ID slots plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }
    private FilterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: ad_frame (slot 13) first, then
        // addview (3) and bottom_linear (11), down to water_icon (6) last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (StickerView) bindings[4]
            , (TabLayout) bindings[12]
            , (JazzyToolbar) bindings[8]
            , (JazzyViewPager) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding under R.id.dataBinding so DataBindingUtil.getBinding(root) can
        // return it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // A nonzero value marks the binding as pending until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        // requestRebind() schedules the pass rather than running it, so the flag set above is
        // still 1 when this constructor returns.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
