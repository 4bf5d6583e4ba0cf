/*
 * Abstract data binding holding one FrameLayout and two ImageViews. The generated subclass picks
 * which views fill frame, firstImage and secondImage, and the constructor stores them as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
   public final FrameLayout frame;
   public final ImageView firstImage;
   public final ImageView secondImage;

   public FrameImageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, ImageView firstImage, ImageView secondImage) {
      super(bindingComponent, root, localFieldCount);
      this.frame = frame;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
   }
}
