/*
 * Binds a layout of two frame layouts inside a root FrameLayout to AbstractMainFrameBinding. The
 * root sits at slot 0 of a three-slot array, with main_frame at 1 and ad_frame at 2.
 * executeBindings only clears dirtyFlags, and hasPendingBindings reports true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class NativeViewBindingImpl extends AbstractMainFrameBinding {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.main_frame, 1);
        VIEW_ID_MAP.put(R.id.ad_frame, 2);
    }


    /**
     * Root view of the layout, kept apart from the base mainFrame field, which holds views[1]
     * (main_frame).
     */
    public final FrameLayout mainFrame2;

    public long dirtyFlags = -1L;

    public NativeViewBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, VIEW_ID_MAP));
    }


    private NativeViewBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0, (FrameLayout) views[2], (FrameLayout) views[1]);
        mainFrame2 = (FrameLayout) views[0];
        mainFrame2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set to 1 so hasPendingBindings stays true until the rebind requested next runs
        // executeBindings.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // request the initial binding pass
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
