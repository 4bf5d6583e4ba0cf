/*
 * Binds a tabbed screen with a plain ViewPager to TabsBindingBase. The data binding library fills
 * a nine-slot array: the root LinearLayout at 0 and eight mapped ids at 1 through 8. The private
 * constructor casts the slots in the base's parameter order. executeBindings binds no values; it
 * only resets dirtyFlags, so hasPendingBindings turns false after it first runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

import androidx.databinding.DataBindingComponent;

public class ZooActivityBindingImpl extends TabsBindingBase {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.content_view, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.save, 3);
        VIEW_ID_MAP.put(R.id.mode_linear, 4);
        VIEW_ID_MAP.put(R.id.bottom_linear, 5);
        VIEW_ID_MAP.put(R.id.tab_layout, 6);
        VIEW_ID_MAP.put(R.id.view_pager, 7);
        VIEW_ID_MAP.put(R.id.ad_frame, 8);
    }


    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public ZooActivityBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, VIEW_ID_MAP));
    }


    private ZooActivityBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // views[3] (save) is cast to ImageView and views[7] (view_pager) to a plain ViewPager.
        // Either cast throws a ClassCastException at run time if the layout uses another view type
        // for that id.
        super(component, root, 0, (FrameLayout) views[8], (LinearLayout) views[5], (FrameLayout) views[1], (LinearLayout) views[4], (ImageView) views[3], (TabLayout) views[6], (JazzyToolbar) views[2], (ViewPager) views[7]);
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
        // Stores this binding in the root's tag under the dataBinding id, so it can be found again
        // from the root view.
        root.setTag(R.id.dataBinding, this);
        // Setting 1 makes hasPendingBindings() report pending work until executeBindings() clears it.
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
