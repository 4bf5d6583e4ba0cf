/*
 * Maps a media picker layout into SpinnerRecyclerBaseBinding's views. mapBindings() fills a 9-slot
 * array, and the private constructor casts slots 1 to 8 in the base class's order and keeps slot 0
 * as rootLayout. It then tags the root with this binding, sets dirtyFlags to 1 and requests a
 * rebind. executeBindings() binds no values and only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.spinner.JazzySpinner;

public class MediaActivityBindingImpl extends SpinnerRecyclerBaseBinding  {

    /**
     * Eight IDs in slots 1 to 8; R.id.recyclerview and R.id.recyclerView are separate IDs with
     * separate slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.done, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.select_linear, 5);
        sViewsWithIds.put(R.id.select_text, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.ad_frame, 8);
    }
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public MediaActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private MediaActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (recyclerView) goes to the base's recyclerViewSecondary and slot 4 (recyclerview)
        // to its recyclerView; both are cast to RecyclerView, so a swap would still compile.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (JazzySpinner) bindings[2]
            , (JazzyToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under R.id.dataBinding on the root.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks the binding pending before requestRebind(). executeBindings() is the only method here that resets it.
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
