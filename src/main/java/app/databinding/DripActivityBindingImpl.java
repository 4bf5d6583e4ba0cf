/*
 * Binds a tabbed editing screen to AbstractMainBinding. The public constructor has the data
 * binding library map the root and eight ids into a nine-slot array. The private constructor casts
 * the slots into the base fields and keeps the root LinearLayout. executeBindings binds no values
 * and only clears dirtyFlags, so hasPendingBindings stays true from construction until
 * executeBindings first runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;

import androidx.databinding.DataBindingComponent;

public class DripActivityBindingImpl extends AbstractMainBinding {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.toolbar, 1);
        VIEW_ID_MAP.put(R.id.save, 2);
        VIEW_ID_MAP.put(R.id.ad_banner, 3);
        VIEW_ID_MAP.put(R.id.content_view, 4);
        VIEW_ID_MAP.put(R.id.view_pager, 5);
        VIEW_ID_MAP.put(R.id.bottom_linear, 6);
        VIEW_ID_MAP.put(R.id.tab_layout, 7);
        VIEW_ID_MAP.put(R.id.ad_frame, 8);
    }


    public final LinearLayout rootLayout;

    /**
     * Any nonzero value means bindings are pending; only executeBindings writes 0.
     */
    public long dirtyFlags = -1L;

    public DripActivityBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, VIEW_ID_MAP));
    }


    private DripActivityBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The third argument is views[6] (bottom_linear), passed as the base's bottomLinear. The
        // others follow the base order, for example views[8] (ad_frame) to adFrame and views[3]
        // (ad_banner) to adBannerFrame.
        super(component, root, 0, (FrameLayout) views[8], (FrameLayout) views[3], (LinearLayout) views[6], (FrameLayout) views[4], (Button) views[2], (TabLayout) views[7], (JazzyToolbar) views[1], (JazzyViewPager) views[5]);
        rootLayout = (LinearLayout) views[0];
        // Clears the layout tag that mapBindings used to find the root view.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Set to 1 so hasPendingBindings() reports pending work until executeBindings() clears it.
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
