/*
 * Maps a frame-editing activity layout into the views of StickerEditorBaseBinding. mapBindings()
 * fills a 13-slot array from sViewsWithIds, and the private constructor casts the twelve ID slots
 * in that base class's parameter order and keeps slot 0 as rootLayout. It then tags the root with
 * this binding, sets dirtyFlags to 1 and requests a rebind. executeBindings() binds no values and
 * only resets dirtyFlags, which hasPendingBindings() tests under the same lock.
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

public class FrameActivityBindingImpl extends StickerEditorBaseBinding  {

    /**
     * Slots 1 to 12 for the child views; the root takes slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.ad_banner, 3);
        sViewsWithIds.put(R.id.content_view, 4);
        sViewsWithIds.put(R.id.back_image, 5);
        sViewsWithIds.put(R.id.add_view, 6);
        sViewsWithIds.put(R.id.sticker_view, 7);
        sViewsWithIds.put(R.id.frame_image, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.bottom_linear, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.ad_frame, 12);
    }
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public FrameActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 equals the twelve IDs plus the root slot; a slot number above 12 would need this
        // count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private FrameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows StickerEditorBaseBinding's parameter order: ad_banner (slot 3) first, ad_frame
        // (12) second, toolbar (1) and view_pager (9) last. The save view in slot 2 is cast to
        // Button, so the layout must declare it as one.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (StickerView) bindings[7]
            , (TabLayout) bindings[11]
            , (JazzyToolbar) bindings[1]
            , (JazzyViewPager) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Overwrites the field initializer's -1 before requestRebind() is called.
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
