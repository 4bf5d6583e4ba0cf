/*
 * Maps a list item layout with a preview image, a tag label and a name into
 * PreviewItemBaseBinding's views. mapBindings() fills a 6-slot array, and the private constructor
 * casts slots 1 to 5 and keeps slot 0 as rootLayout. It then registers the binding on the root and
 * requests a rebind. executeBindings() binds no values and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

public class HomeListBindingImpl extends PreviewItemBaseBinding  {

    /**
     * Slots 1 to 5; a new ID here needs a matching rise in the slot count passed to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_linear, 1);
        sViewsWithIds.put(R.id.preview_frame, 2);
        sViewsWithIds.put(R.id.preview, 3);
        sViewsWithIds.put(R.id.tag, 4);
        sViewsWithIds.put(R.id.name, 5);
    }
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public HomeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
    }
    private HomeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base-class order differs from slot order: name (slot 5) is second and preview (slot 3)
        // third.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Pending until executeBindings() clears it, so hasPendingBindings() returns true right after construction.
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
