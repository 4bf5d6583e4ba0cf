/*
 * Binds a dialog layout to AbstractChangeBinding. The public constructor lets the data binding
 * library collect the layout's views into an array, and the private one casts each slot to the
 * field it feeds. executeBindings sets no view values; it only clears dirtyFlags, and
 * hasPendingBindings reports whether that flag is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class ChangeDialogBindingImpl extends AbstractChangeBinding {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.main_linear, 1);
        VIEW_ID_MAP.put(R.id.save, 2);
        VIEW_ID_MAP.put(R.id.change, 3);
    }


    public final FrameLayout mainFrame;

    public long dirtyFlags = -1L;

    public ChangeDialogBindingImpl(DataBindingComponent component, View root) {
        // The array length is 4: one slot for the root at index 0, plus the three ids mapped to 1
        // through 3.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, VIEW_ID_MAP));
    }


    private ChangeDialogBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Slot numbers come from VIEW_ID_MAP: 3 is change, 1 is main_linear, 2 is save, placed in
        // the base constructor's order.
        super(component, root, 0, (TextView) views[3], (LinearLayout) views[1], (TextView) views[2]);
        mainFrame = (FrameLayout) views[0];
        mainFrame.setTag(null);
        // Stores this binding in the root's tag under the dataBinding id, so the binding can be
        // found again from the view.
        root.setTag(R.id.dataBinding, this);
        // hasPendingBindings() reports true until executeBindings() zeroes this.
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
