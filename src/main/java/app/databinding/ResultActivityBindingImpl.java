/*
 * Concrete binding for the result screen. The constructor maps six view IDs into an array and
 * passes the matching views to ResultActivityBinding in its parameter order rather than slot
 * order. It then tags the root view with this binding and requests a rebind. No expressions are
 * bound, so executeBindings() only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public class ResultActivityBindingImpl extends ResultActivityBinding {

    /**
     * Slot numbers index the array from mapBindings(), and the super call must cast each slot to
     * the view type declared for that ID; for example, slot 6 is the ad frame and is passed first.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.home, 2);
        viewIds.put(R.id.share, 3);
        viewIds.put(R.id.image, 4);
        viewIds.put(R.id.location, 5);
        viewIds.put(R.id.ad_frame, 6);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at -1 and is overwritten with 1 in the constructor, so a new binding reports pending
     * work until executeBindings() runs.
     */
    public long dirtyFlags = -1;

    public ResultActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Length 7 covers slot 0 for the root layout plus the six mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,  7, viewIds));
    }

    private ResultActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0
            , (FrameLayout) views[6]
            , (ImageView) views[2]
            , (ImageView) views[4]
            , (TextView) views[5]
            , (ImageView) views[3]
            , (JazzyToolbar) views[1]
            );
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Set under the same lock that executeBindings() and hasPendingBindings() use. hasPendingBindings() keeps returning true until executeBindings()
            // resets this to zero.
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
