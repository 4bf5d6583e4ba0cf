/*
 * Concrete binding for the list-row layout. The constructor walks the inflated view tree once,
 * maps two view IDs to slots in an array, hands those views to AbstractNameBinding, tags the root
 * with this binding, marks itself dirty and requests a rebind. No expressions are bound, so
 * executeBindings() only clears the dirty flag that hasPendingBindings() reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

public class LangListBindingImpl extends AbstractNameBinding {

    /**
     * Maps each layout view ID to its slot in the array built by mapBindings(); slot 0 is taken by
     * the root layout, which the constructor reads from views[0].
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.main_linear, 1);
        viewIds.put(R.id.name, 2);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public LangListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 3 is the array length: slot 0 for the root plus the two mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,  3, viewIds));
    }

    private LangListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0
            , (LinearLayout) views[1]
            , (TextView) views[2]
            );
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Written under the same lock as executeBindings() and hasPendingBindings(). hasPendingBindings() reports true until executeBindings() clears it.
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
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
