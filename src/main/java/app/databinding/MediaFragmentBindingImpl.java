/*
 * Maps a layout holding a single list into FragmentMediaBinding. mapBindings() fills a 2-slot
 * array; slot 1 goes to the base class as its RecyclerView and slot 0 becomes rootLayout.
 * Construction tags the root with this binding and requests a rebind, and executeBindings() only
 * clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

public class MediaFragmentBindingImpl extends FragmentMediaBinding  {

    /**
     * One ID in slot 1; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 1);
    }
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public MediaFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus R.id.recyclerview; if that ID is missing from the tree, slot 1
        // stays null and so does the base field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }
    private MediaFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding under R.id.dataBinding for DataBindingUtil lookup.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Nonzero marks a pending pass until executeBindings() resets it.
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
        // executeBindings() and hasPendingBindings() both lock this object, so a reset on one thread is visible to a check on
        // another.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
