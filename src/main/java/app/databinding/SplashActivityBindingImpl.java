/*
 * Binds a LinearLayout-rooted layout with an icon, a name, a version text and a loader view to
 * ImageTextBinding. The public constructor maps those four ids plus the root into five slots. The
 * private one assigns them, tags the root with this binding and requests a rebind, after which
 * executeBindings simply clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffectshattering.R;

import androidx.databinding.DataBindingComponent;

public class SplashActivityBindingImpl extends ImageTextBinding {
   public static final SparseIntArray viewIdMap = new SparseIntArray();
   /**
    * Starts with all bits set. The constructor sets it to 1, executeBindings() clears it, and hasPendingBindings() is true while
    * any bit remains.
    */
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;

   static {
      viewIdMap.put(R.id.icon, 1);
      viewIdMap.put(com.selnedex.photoeffectshattering.R.id.name, 2);
      viewIdMap.put(com.selnedex.photoeffectshattering.R.id.version, 3);
      viewIdMap.put(com.selnedex.photoeffectshattering.R.id.loader, 4);
   }

   public SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIdMap));
   }

   private SplashActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
      // Slot 1 (icon) is firstImage, slot 4 (loader) is secondImage, slot 2 (name) is firstText
      // and slot 3 (version) is secondText.
      super(bindingComponent, root, 0, (ImageView)views[1], (ImageView)views[4], (TextView)views[2], (TextView)views[3]);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag(null);
      // Storing the binding on the root under the dataBinding id lets it be looked up from the
      // view later.
      root.setTag(com.selnedex.photoeffectshattering.R.id.dataBinding, this);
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
