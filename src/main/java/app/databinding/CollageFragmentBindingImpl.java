/*
 * Turns an inflated view tree into typed view references for the superclass. The public
 * constructor has mapBindings() collect the tree into a 12-slot array using sViewsWithIds, and the
 * private constructor casts each slot and passes it on. Construction then tags the root with this
 * binding, sets dirtyFlags to 1 and calls requestRebind(), so a binding pass is pending from the
 * start. executeBindings() binds no values and only resets dirtyFlags to 0, which is what
 * hasPendingBindings() tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.ColorSeekBar;

public class CollageFragmentBindingImpl extends AbstractColorBinding  {

    /**
     * Gives each view ID its slot in the bindings array, 1 through 11; slot 0 is not listed
     * because it holds the layout root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_seekbar, 1);
        sViewsWithIds.put(R.id.corner_seekbar, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.pager_frame, 6);
        sViewsWithIds.put(R.id.pager_linear, 7);
        sViewsWithIds.put(R.id.color, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.color_linear, 10);
        sViewsWithIds.put(R.id.colorbar, 11);
    }
    /**
     * Nonzero while a binding pass is pending; the constructor overwrites this -1 with 1, and
     * executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public CollageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 slots are the 11 IDs above plus slot 0 for the root; a view whose ID is absent from
        // the tree leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }
    private CollageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order, so slot 5 (close) comes
        // first and slot 11 (colorbar) fourth; a cast to the wrong view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (ColorSeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[1]
            , (TabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, the key
        // DataBindingUtil.getBinding() reads.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0x0L;
        }
    }

    /**
     * Reads under the same lock as executeBindings(), so a clear made on another thread is seen.
     */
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
