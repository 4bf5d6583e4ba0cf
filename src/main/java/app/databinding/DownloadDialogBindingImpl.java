/*
 * Binds a dialog layout with an icon, a progress bar and an ad frame to AbstractProgressBinding.
 * The view array has five slots: the root FrameLayout at 0 and the four mapped ids at 1 through 4.
 * The private constructor casts them into the base fields. With no bound values, executeBindings
 * only resets dirtyFlags, which hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class DownloadDialogBindingImpl extends AbstractProgressBinding {


    // view ids of the layout, mapped to their index in the bound views array
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();

        VIEW_ID_MAP.put(R.id.main_linear, 1);
        VIEW_ID_MAP.put(R.id.icon, 2);
        VIEW_ID_MAP.put(R.id.progressbar, 3);
        VIEW_ID_MAP.put(R.id.ad_frame, 4);
    }


    public final FrameLayout mainFrame;

    public long dirtyFlags = -1L;

    public DownloadDialogBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, VIEW_ID_MAP));
    }


    private DownloadDialogBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Slots are taken as 4, 2, 1, 3 to fit the base order adFrame, iconImage, mainLayout,
        // progressBar.
        super(component, root, 0, (FrameLayout) views[4], (ImageView) views[2], (LinearLayout) views[1], (ProgressBar) views[3]);
        mainFrame = (FrameLayout) views[0];
        mainFrame.setTag(null);
        // Stores this binding in the root's tag under the dataBinding id, so it can be looked up
        // from the same view later.
        root.setTag(R.id.dataBinding, this);
        // Pending until executeBindings() runs.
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
