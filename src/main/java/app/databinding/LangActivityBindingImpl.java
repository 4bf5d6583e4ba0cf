/*
 * Maps a language screen layout with a toolbar, a done image, a list and an ad frame into
 * ToolbarRecyclerBaseBinding's views. mapBindings() fills a 5-slot array, and the private
 * constructor casts slots 1 to 4 and keeps slot 0 as rootLayout. It then tags the root with this
 * binding and requests a rebind. executeBindings() only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public class LangActivityBindingImpl extends ToolbarRecyclerBaseBinding  {

    /**
     * Slot numbers for four views; the root occupies slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.done, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.ad_frame, 4);
    }
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public LangActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private LangActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ad_frame (slot 4) goes first and toolbar (slot 1) last, matching the base constructor;
        // done (slot 2) becomes doneButton.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (JazzyToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this instance under R.id.dataBinding for DataBindingUtil.getBinding().
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Stays pending until executeBindings() clears it, and hasPendingBindings() returns true in between.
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
