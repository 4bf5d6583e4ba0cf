/*
 * Binds a LinearLayout-rooted editing layout to MainBinding: thirteen mapped views, from the
 * toolbar and save button to the image layers, view pager, tabs and ad frames. The public
 * constructor maps them into fourteen slots. The private one casts each slot into the superclass
 * constructor, clears slot 0's tag, tags the root with this binding and requests a rebind. With no
 * variables bound, executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;

import androidx.databinding.DataBindingComponent;

public class SquareActivityBindingImpl extends MainBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;

   static {
      viewIdMap.put(R.id.toolbar, 1);
      viewIdMap.put(R.id.save, 2);
      viewIdMap.put(R.id.ad_banner, 3);
      viewIdMap.put(R.id.content_view, 4);
      viewIdMap.put(R.id.blur_image, 5);
      viewIdMap.put(R.id.white_image, 6);
      viewIdMap.put(R.id.inner_view, 7);
      viewIdMap.put(R.id.edited_image, 8);
      viewIdMap.put(R.id.box_image, 9);
      viewIdMap.put(R.id.view_pager, 10);
      viewIdMap.put(R.id.bottom_linear, 11);
      viewIdMap.put(R.id.tab_layout, 12);
      viewIdMap.put(R.id.ad_frame, 13);
   }

   public SquareActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Fourteen slots: the thirteen ids plus slot 0 for the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, viewIdMap));
   }

   private SquareActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slots follow MainBinding's parameter order: slot 3 (ad_banner), then 13 (ad_frame), 5
      // (blur_image), 11 (bottom_linear), 9 (box_image), and so on to slot 6 (white_image) last.
      super(bindingComponent, root, 0, (FrameLayout)views[3], (FrameLayout)views[13], (ImageView)views[5], (LinearLayout)views[11], (ImageView)views[9], (FrameLayout)views[4], (ImageView)views[8], (FrameLayout)views[7], (Button)views[2], (TabLayout)views[12], (JazzyToolbar)views[1], (JazzyViewPager)views[10], (ImageView)views[6]);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Set under the same lock that executeBindings() and hasPendingBindings() use.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      // requestRebind schedules executeBindings rather than running it during construction.
      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
