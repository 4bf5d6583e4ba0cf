/*
 * Binds a layout to ViewPagerBindingBase's view fields. Eight view ids get slots 1 to 8, and the
 * public constructor has the library gather the views under the root by slot. The private
 * constructor casts them into the base constructor, keeps slot 0 as the root layout and stores
 * this binding on the root view. executeBindings() only clears the dirty flag that
 * hasPendingBindings() reads, since the class declares no bound variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;

public class CreativeActivityBindingImpl extends ViewPagerBindingBase {


    /**
     * These are the indices the private constructor casts; for example R.id.view_pager in slot 5
     * becomes the JazzyViewPager argument.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.save, 2);
        viewIdMap.put(R.id.ad_banner, 3);
        viewIdMap.put(R.id.content_view, 4);
        viewIdMap.put(R.id.view_pager, 5);
        viewIdMap.put(R.id.bottom_linear, 6);
        viewIdMap.put(R.id.tab_layout, 7);
        viewIdMap.put(R.id.ad_frame, 8);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public CreativeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 1 to 8 from viewIdMap plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, viewIdMap));
    }

    // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root itself
    private CreativeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (FrameLayout) bindings[8],
                (LinearLayout) bindings[6], (FrameLayout) bindings[4], (ImageView) bindings[2],
                (TabLayout) bindings[7], (JazzyToolbar) bindings[1], (JazzyViewPager) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key; the plain tag cleared just
        // above is separate storage.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag starts at 1, so hasPendingBindings() returns true until executeBindings() clears it.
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
