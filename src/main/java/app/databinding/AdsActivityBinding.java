/*
 * Abstract data binding that holds two image views. A generated subclass finds them in the view
 * tree and passes them to the constructor, which stores them as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AdsActivityBinding extends ViewDataBinding {
   public final ImageView firstImage;
   public final ImageView secondImage;

   public AdsActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage) {
      super(bindingComponent, root, localFieldCount);
      this.firstImage = firstImage;
      this.secondImage = secondImage;
   }
}
