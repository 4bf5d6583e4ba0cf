/*
 * Binds a collage layout to EditBindingBase's view fields. A static table gives sixteen view ids
 * the slots 1 to 16. The public constructor has the library collect the views under the root by
 * slot. The private constructor casts each slot into the base parameters, keeps slot 0 as the root
 * layout and stores this binding on the root. A dirty flag is set at construction and cleared by
 * executeBindings(), and hasPendingBindings() reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;
import com.selnedex.photoeffectshattering.view.stickerview.StickerView;

import j.p.collage.view.PuzzleView;

public class CollageActivityBindingImpl extends EditBindingBase {


    /**
     * Slots must stay unique and within 1 to 16 because the private constructor casts by slot
     * number; for example R.id.puzzle_view in slot 5 is cast to PuzzleView, and a view of another
     * type there throws ClassCastException.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.save, 2);
        viewIdMap.put(R.id.content_view, 3);
        viewIdMap.put(R.id.back_image, 4);
        viewIdMap.put(R.id.puzzle_view, 5);
        viewIdMap.put(R.id.sticker_view, 6);
        viewIdMap.put(R.id.view_pager, 7);
        viewIdMap.put(R.id.edit_frame, 8);
        viewIdMap.put(R.id.edit_linear, 9);
        viewIdMap.put(R.id.edit_image, 10);
        viewIdMap.put(R.id.change_image, 11);
        viewIdMap.put(R.id.flipv_image, 12);
        viewIdMap.put(R.id.fliph_image, 13);
        viewIdMap.put(R.id.bottom_linear, 14);
        viewIdMap.put(R.id.tab_layout, 15);
        viewIdMap.put(R.id.ad_frame, 16);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public CollageActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is one past the highest slot, 16, with slot 0 kept for the root, so adding an id to
        // viewIdMap means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, viewIdMap));
    }

    // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root itself
    private CollageActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow EditBindingBase's parameter order rather than slot order; for example
        // slot 16 (ad_frame) comes first as adFrame. A slot the library leaves empty is null, and
        // casting null succeeds.
        super(bindingComponent, root, 0, (FrameLayout) bindings[16], (ImageView) bindings[4],
                (LinearLayout) bindings[14], (ImageView) bindings[11], (FrameLayout) bindings[3],
                (FrameLayout) bindings[8], (ImageView) bindings[10], (LinearLayout) bindings[9],
                (ImageView) bindings[13], (ImageView) bindings[12], (PuzzleView) bindings[5],
                (ImageView) bindings[2], (StickerView) bindings[6], (TabLayout) bindings[15],
                (JazzyToolbar) bindings[1], (JazzyViewPager) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag is set to 1 before requestRebind(), so hasPendingBindings() reports pending until executeBindings() clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // After this reset hasPendingBindings() returns false until the flag is set non-zero again.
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
