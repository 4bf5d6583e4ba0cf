/*
 * Binds a list item layout rooted in a FrameLayout to ListSingleBinding's main frame, preview
 * image and lock icon. Views are mapped into a four-slot array, the root is tagged with this
 * binding and a first rebind is requested. executeBindings only clears the dirty flag, which
 * hasPendingBindings checks under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class SingleListBindingImpl extends ListSingleBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final FrameLayout rootFrame;

   static {
      viewIdMap.put(R.id.main_frame, 1);
      viewIdMap.put(R.id.preview, 2);
      viewIdMap.put(R.id.lock, 3);
   }

   public SingleListBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIdMap));
   }

   private SingleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // The lock icon, slot 3, comes first to match the superclass order; slot 1 (main_frame) and
      // slot 2 (preview) follow.
      super(bindingComponent, root, 0, (ImageView)views[3], (FrameLayout)views[1], (ImageView)views[2]);
      this.rootFrame = (FrameLayout)views[0];
      this.rootFrame.setTag(null);
      root.setTag(R.id.dataBinding, this);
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
