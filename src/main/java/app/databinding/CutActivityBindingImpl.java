/*
 * Binds an erase screen layout to AbstractEraseBinding. The public constructor asks the data
 * binding library to collect 14 views: the root and the thirteen mapped ids. The private
 * constructor casts each slot to the base field it feeds and keeps the root LinearLayout itself.
 * executeBindings sets no view values and only clears dirtyFlags, so hasPendingBindings turns
 * false once it first runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

import androidx.databinding.DataBindingComponent;

public class CutActivityBindingImpl extends AbstractEraseBinding {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.redo, 2);
        VIEW_ID_MAP.put(R.id.undo, 3);
        VIEW_ID_MAP.put(R.id.done, 4);
        VIEW_ID_MAP.put(R.id.remove_frame, 5);
        VIEW_ID_MAP.put(R.id.original, 6);
        VIEW_ID_MAP.put(R.id.addview, 7);
        VIEW_ID_MAP.put(R.id.seekbar, 8);
        VIEW_ID_MAP.put(R.id.bottom_linear, 9);
        VIEW_ID_MAP.put(R.id.erase_text, 10);
        VIEW_ID_MAP.put(R.id.restore_text, 11);
        VIEW_ID_MAP.put(R.id.zoom_text, 12);
        VIEW_ID_MAP.put(R.id.ad_frame, 13);
    }


    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public CutActivityBindingImpl(DataBindingComponent component, View root) {
        // 14 is the root slot plus the thirteen ids, whose highest index is 13 for ad_frame.
        this(component, root, ViewDataBinding.mapBindings(component, root, 14, VIEW_ID_MAP));
    }


    private CutActivityBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Argument order follows AbstractEraseBinding, not the slot numbers: views[13] (ad_frame)
        // goes to adFrame, views[7] (addview) to addViewFrame, and views[1] (toolbar) to toolbar.
        super(component, root, 0, (FrameLayout) views[13], (FrameLayout) views[7], (LinearLayout) views[9], (ImageView) views[4], (TextView) views[10], (ImageView) views[6], (ImageView) views[2], (FrameLayout) views[5], (TextView) views[11], (SeekBar) views[8], (JazzyToolbar) views[1], (ImageView) views[3], (TextView) views[12]);
        rootLayout = (LinearLayout) views[0];
        // Clears the tag the layout used so mapBindings could find the root; rootLayout still
        // holds the view.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 1 keeps hasPendingBindings() true until executeBindings() runs.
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
