/*
 * Abstract data binding for a list item holding a lock icon, a main FrameLayout and a preview
 * image. Each is supplied by a generated subclass and stored as given in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ListSingleBinding extends ViewDataBinding {
   public final ImageView lockIcon;
   public final FrameLayout mainFrame;
   public final ImageView previewImage;

   public ListSingleBinding(Object bindingComponent, View root, int localFieldCount, ImageView lockIcon, FrameLayout mainFrame, ImageView previewImage) {
      super(bindingComponent, root, localFieldCount);
      this.lockIcon = lockIcon;
      this.mainFrame = mainFrame;
      this.previewImage = previewImage;
   }
}
