/*
 * Binds a LinearLayout-rooted layout whose fifteen mapped views fill GalleryBinding: the toolbar,
 * save button, ad frames, mode and list rows, seek bar, check box, recycler view, tabs, gallery
 * image and view pager. Construction maps the tree into an array and casts each slot into the
 * superclass constructor. It then tags the root with this binding and schedules a rebind. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

import androidx.databinding.DataBindingComponent;

public class BlendActivityBindingImpl extends GalleryBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;

   static {
      // Each id's number is its slot in the array that mapBindings fills; the constructor reads
      // those slots by number.
      viewIdMap.put(R.id.toolbar, 1);
      viewIdMap.put(R.id.save, 2);
      viewIdMap.put(R.id.ad_banner, 3);
      viewIdMap.put(R.id.addview, 4);
      viewIdMap.put(R.id.mode_linear, 5);
      viewIdMap.put(R.id.seekbar, 6);
      viewIdMap.put(R.id.rec_linear, 7);
      viewIdMap.put(R.id.check, 8);
      viewIdMap.put(R.id.recyclerview, 9);
      viewIdMap.put(R.id.bottom_linear, 10);
      viewIdMap.put(R.id.tab_layout, 11);
      viewIdMap.put(R.id.pager_linear, 12);
      viewIdMap.put(R.id.gallery, 13);
      viewIdMap.put(R.id.view_pager, 14);
      viewIdMap.put(R.id.ad_frame, 15);
   }

   public BlendActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Sixteen slots: the fifteen ids above plus slot 0 for the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, viewIdMap));
   }

   private BlendActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slots go in the superclass's parameter order, not id order. Slot 3 (ad_banner) is
      // adBanner, slot 15 (ad_frame) is adFrame and slot 12 (pager_linear) fills the pagerLinear
      // parameter.
      super(bindingComponent, root, 0, (FrameLayout)views[3], (FrameLayout)views[15], (FrameLayout)views[4], (LinearLayout)views[10], (CheckBox)views[8], (ImageView)views[13], (LinearLayout)views[5], (LinearLayout)views[12], (LinearLayout)views[7], (RecyclerView)views[9], (Button)views[2], (SeekBar)views[6], (TabLayout)views[11], (JazzyToolbar)views[1], (ViewPager)views[14]);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Set to 1 before requestRebind(). hasPendingBindings() reports true until executeBindings() clears it under the same lock.
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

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
