/*
 * Maps a filter screen layout into the views that ColorFilterBaseBinding exposes. The public
 * constructor has mapBindings() build a 9-slot array from sViewsWithIds. The private one casts
 * slots 1 to 8 into that base class's constructor and keeps slot 0 as rootLayout. It then tags the
 * root with this binding and requests a rebind. executeBindings() binds nothing and only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.ColorSeekBar;

public class FilterFragmentBindingImpl extends ColorFilterBaseBinding  {

    /**
     * Slot numbers for eight views; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color, 1);
        sViewsWithIds.put(R.id.filterbar, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.seekbar, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.pager_linear, 6);
        sViewsWithIds.put(R.id.none, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots hold the root at 0 plus the eight IDs; a view not found leaves its slot null,
        // and the cast below passes that null on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ColorFilterBaseBinding's parameters, so color (slot 1) becomes colorBar,
        // filterbar (slot 2) becomes filterBar and seekbar (slot 4) becomes seekBar.
        super(bindingComponent, root, 0
            , (ColorSeekBar) bindings[1]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (TabLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root under R.id.dataBinding for later lookup through
        // DataBindingUtil.
        root.setTag(R.id.dataBinding, this);
        // Marks work as pending. hasPendingBindings() reports true until executeBindings() resets the value to zero.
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

    @Override
    public boolean hasPendingBindings() {
        // Synchronized with executeBindings() so the check sees the latest write.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
