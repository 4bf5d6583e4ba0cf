/*
 * Maps a home screen layout with a toolbar, a search row, a list and an ad frame into
 * SearchBaseBinding's views. mapBindings() fills an 8-slot array, and the private constructor
 * casts slots 1 to 7 and keeps slot 0 as rootLayout. It then registers the binding on the root and
 * requests a rebind. executeBindings() binds nothing and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public class HomeActivityBindingImpl extends SearchBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_linear, 2);
        sViewsWithIds.put(R.id.search_text, 3);
        sViewsWithIds.put(R.id.clear_icon, 4);
        sViewsWithIds.put(R.id.search_icon, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.ad_frame, 7);
    }
    /**
     * Nonzero while a binding pass is pending; the constructor sets 1 and executeBindings() sets
     * 0.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: seven IDs plus the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // SearchBaseBinding's order puts ad_frame (slot 7) first and toolbar (slot 1) last;
        // search_text in slot 3 is cast to EditText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (JazzyToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under R.id.dataBinding for DataBindingUtil lookup.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings() instead of running it, so hasPendingBindings() is true until
        // that pass happens.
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
