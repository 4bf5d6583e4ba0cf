/*
 * Binds a layout with a root FrameLayout and two ImageViews, filling the AdsActivityBinding
 * fields. The public constructor maps the view tree into an array. The private one casts the slots
 * to fields, tags the root with this binding and asks for a first rebind. After that,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class AdsActivityBindingImpl extends AdsActivityBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final FrameLayout rootFrame;

   static {
      viewIdMap.put(R.id.img, 1);
      viewIdMap.put(R.id.close, 2);
   }

   public AdsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Three slots: slot 0 for the root plus the two mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIdMap));
   }

   private AdsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot 2 (close) becomes firstImage and slot 1 (img) becomes secondImage.
      super(bindingComponent, root, 0, (ImageView)views[2], (ImageView)views[1]);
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
      // Locked so a clear in executeBindings() cannot interleave with this read.
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
