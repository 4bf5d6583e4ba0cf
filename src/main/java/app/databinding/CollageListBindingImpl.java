/*
 * Binds a layout whose root FrameLayout wraps a main frame and a SquarePuzzleView. mapBindings()
 * fills a 3-slot array, holding the root plus two IDs, and the private constructor casts slots 1
 * and 2 into the superclass. It then registers itself on the root and requests a rebind.
 * executeBindings() does nothing beyond clearing the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import photo.puzzle.collage.view.SquarePuzzleView;

public class CollageListBindingImpl extends PuzzleBaseBinding  {

    /**
     * Slot numbers for the two child views; slot 0 belongs to the root and is read as the
     * FrameLayout below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_frame, 1);
        sViewsWithIds.put(R.id.puzzle, 2);
    }
    public long dirtyFlags = -1L;
    public final android.widget.FrameLayout rootLayout;

    public CollageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sViewsWithIds));
    }
    private CollageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the main frame and slot 2 the puzzle view; slot 0 is kept separately as
        // rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (SquarePuzzleView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under R.id.dataBinding so DataBindingUtil.getBinding(root) can
        // return it.
        root.setTag(R.id.dataBinding, this);
        // Set before requestRebind() is called, replacing the initializer's -1. hasPendingBindings() stays true until executeBindings()
        // clears it.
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
