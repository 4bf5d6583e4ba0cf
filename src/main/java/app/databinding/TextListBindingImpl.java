/*
 * Binds a layout with a main frame and a name text view to NameBindingBase. The public constructor
 * has the library collect the two views under the root by slot. The private constructor passes
 * them on, keeps slot 0 as the root frame and stores this binding on the root. executeBindings()
 * only clears the dirty flag that hasPendingBindings() reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

public class TextListBindingImpl extends NameBindingBase {


    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_frame, 1);
        viewIdMap.put(R.id.name, 2);
    }

    public final FrameLayout rootFrame;
    /**
     * Any non-zero value means pending; -1 holds from the end of super() until the constructor
     * body sets 1.
     */
    public long dirtyFlags = -1L;

    public TextListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, main_frame at 1 and name at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIdMap));
    }

    // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root itself
    private TextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike LoaderBindingImpl, the frame comes first in the base parameters here, so slot 1
        // precedes slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[2]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag starts non-zero, so hasPendingBindings() returns true until executeBindings() resets it to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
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
