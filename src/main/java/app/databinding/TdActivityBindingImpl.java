/*
 * Binds a layout to DirectionBindingBase's view fields. Twelve view ids get slots 1 to 12 in
 * viewIdMap, and the public constructor has the library collect the views under the root by slot.
 * The private constructor casts each slot into the base's parameter order, keeps slot 0 as the
 * root layout and stores this binding on the root. A dirty flag, guarded by the instance lock,
 * backs hasPendingBindings() and is cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public class TdActivityBindingImpl extends DirectionBindingBase {


    /**
     * The private constructor reads these slots by number; for example R.id.seekbar in slot 10 is
     * cast to SeekBar and R.id.recyclerview in slot 11 to RecyclerView.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.save, 2);
        viewIdMap.put(R.id.content_view, 3);
        viewIdMap.put(R.id.back_image, 4);
        viewIdMap.put(R.id.content_image, 5);
        viewIdMap.put(R.id.bottom_linear, 6);
        viewIdMap.put(R.id.direction_linear, 7);
        viewIdMap.put(R.id.hori, 8);
        viewIdMap.put(R.id.verti, 9);
        viewIdMap.put(R.id.seekbar, 10);
        viewIdMap.put(R.id.recyclerview, 11);
        viewIdMap.put(R.id.ad_frame, 12);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public TdActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 counts slot 0 for the root plus the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, viewIdMap));
    }

    // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root itself
    private TdActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows DirectionBindingBase's parameters, not slots: adFrame comes first from
        // slot 12, backImage from slot 4, and the toolbar from slot 1 near the end.
        super(bindingComponent, root, 0, (FrameLayout) bindings[12], (ImageView) bindings[4],
                (LinearLayout) bindings[6], (ImageView) bindings[5], (FrameLayout) bindings[3],
                (LinearLayout) bindings[7], (TextView) bindings[8], (RecyclerView) bindings[11],
                (ImageView) bindings[2], (SeekBar) bindings[10], (JazzyToolbar) bindings[1],
                (TextView) bindings[9]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag starts at 1, so hasPendingBindings() returns true until executeBindings() sets it to 0.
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
