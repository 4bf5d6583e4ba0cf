/*
 * Binds a list item layout rooted in a FrameLayout to FrameImageBinding: the main frame, the
 * preview image and the remove image. Construction maps the tree into a four-slot array, stores
 * the views, tags the root with this binding and schedules one rebind. executeBindings has nothing
 * to bind and only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class MediaListBindingImpl extends FrameImageBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final FrameLayout rootFrame;

   static {
      viewIdMap.put(R.id.main_frame, 1);
      viewIdMap.put(R.id.preview, 2);
      viewIdMap.put(R.id.remove, 3);
   }

   public MediaListBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Four slots: the three mapped ids plus slot 0 for the root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIdMap));
   }

   private MediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot 1 (main_frame) is frame, slot 2 (preview) is firstImage and slot 3 (remove) is
      // secondImage.
      super(bindingComponent, root, 0, (FrameLayout)views[1], (ImageView)views[2], (ImageView)views[3]);
      this.rootFrame = (FrameLayout)views[0];
      this.rootFrame.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Set to 1 before requestRebind(). hasPendingBindings() reports true until executeBindings() clears it.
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
