/*
 * Binds a layout to MenuBindingBase's thirty-two view fields. A static table gives each view id a
 * slot from 1 to 32, and the public constructor has the library collect the views under the root
 * by slot. The private constructor casts each slot into its base parameter position, keeps slot 0
 * as the root layout and stores this binding on the root view. executeBindings() clears a dirty
 * flag that hasPendingBindings() reads, since no bound variables are declared.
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

public class StartActivityBindingImpl extends MenuBindingBase {


    /**
     * Feature ids named with _linear fill TextView parameters: the private constructor casts slot
     * 13 (art_linear) to TextView as artText, and does the same for back_linear, blend_linear and
     * the other feature ids except tool_linear. Those views must be TextViews, or construction
     * throws ClassCastException.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ad_frame, 1);
        viewIdMap.put(R.id.linear1, 2);
        viewIdMap.put(R.id.new_linear, 3);
        viewIdMap.put(R.id.square_linear, 4);
        viewIdMap.put(R.id.linear6, 5);
        viewIdMap.put(R.id.blend_linear, 6);
        viewIdMap.put(R.id.back_linear, 7);
        viewIdMap.put(R.id.linear2, 8);
        viewIdMap.put(R.id.neon_linear, 9);
        viewIdMap.put(R.id.drip_linear, 10);
        viewIdMap.put(R.id.linear3, 11);
        viewIdMap.put(R.id.td_linear, 12);
        viewIdMap.put(R.id.art_linear, 13);
        viewIdMap.put(R.id.linear4, 14);
        viewIdMap.put(R.id.creative_linear, 15);
        viewIdMap.put(R.id.collage_linear, 16);
        viewIdMap.put(R.id.linear5, 17);
        viewIdMap.put(R.id.mirror_linear, 18);
        viewIdMap.put(R.id.frame_linear, 19);
        viewIdMap.put(R.id.tool_linear, 20);
        viewIdMap.put(R.id.saved_linear, 21);
        viewIdMap.put(R.id.saved_icon, 22);
        viewIdMap.put(R.id.saved_text, 23);
        viewIdMap.put(R.id.rate_linear, 24);
        viewIdMap.put(R.id.rate_icon, 25);
        viewIdMap.put(R.id.rate_text, 26);
        viewIdMap.put(R.id.share_linear, 27);
        viewIdMap.put(R.id.share_icon, 28);
        viewIdMap.put(R.id.share_text, 29);
        viewIdMap.put(R.id.lang_linear, 30);
        viewIdMap.put(R.id.lang_icon, 31);
        viewIdMap.put(R.id.lang_text, 32);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public StartActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 is one past the highest slot, 32, with slot 0 kept for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, viewIdMap));
    }

    // bindings holds the views found under root, indexed as in viewIdMap; index 0 is the root itself
    private StartActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow MenuBindingBase's parameter order: adFrame from slot 1, then artText
        // from slot 13, backText from slot 7 and blendText from slot 6.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TextView) bindings[13], (TextView) bindings[7],
                (TextView) bindings[6], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[10],
                (TextView) bindings[19], (ImageView) bindings[31], (LinearLayout) bindings[30], (TextView) bindings[32],
                (LinearLayout) bindings[2], (LinearLayout) bindings[8], (LinearLayout) bindings[11],
                (LinearLayout) bindings[14], (LinearLayout) bindings[17], (LinearLayout) bindings[5],
                (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[3], (ImageView) bindings[25],
                (LinearLayout) bindings[24], (TextView) bindings[26], (ImageView) bindings[22],
                (LinearLayout) bindings[21], (TextView) bindings[23], (ImageView) bindings[28],
                (LinearLayout) bindings[27], (TextView) bindings[29], (TextView) bindings[4], (TextView) bindings[12],
                (LinearLayout) bindings[20]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; the keyed tag set on the next line is separate storage and
        // is kept.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The flag is set before requestRebind() runs, so hasPendingBindings() already returns true during that call.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // executeBindings() and hasPendingBindings() use the same lock, so a reset and a check never interleave on the long flag.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Any non-zero flag reads as pending, whether it is the initializer's -1 or the constructor's
     * 1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
