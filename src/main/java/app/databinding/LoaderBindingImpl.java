/*
 * Binds a layout with a main frame and a loader image to LoaderBindingBase. The public constructor
 * has the library collect the views under the root by the two slots in viewIdMap. The private
 * constructor passes them to the base, keeps slot 0 as the root frame and stores this binding on
 * the root. A dirty flag, cleared by executeBindings(), backs hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

public class LoaderBindingImpl extends LoaderBindingBase {


    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.main_frame, 1);
        viewIdMap.put(R.id.loader, 2);
    }

    public final FrameLayout rootFrame;
    /**
     * Any non-zero value means a pass is pending; the initializer's -1 holds from the end of
     * super() until the constructor body sets 1.
     */
    public long dirtyFlags = -1L;

    public LoaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, with main_frame and loader at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIdMap));
    }

    // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root itself
    private LoaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (FrameLayout) bindings[1]);
        rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag is set before requestRebind(), so hasPendingBindings() reports pending at that point.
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
