/*
 * Abstract data binding holding two ImageViews and two TextViews, supplied by a generated
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
   public final ImageView firstImage;
   public final TextView firstText;
   public final ImageView secondImage;
   public final TextView secondText;

   /**
    * Arguments come as both images, then both texts, which differs from the field order; a
    * subclass must pass them in this sequence.
    */
   public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, TextView firstText, TextView secondText) {
      super(bindingComponent, root, localFieldCount);
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.firstText = firstText;
      this.secondText = secondText;
   }
}
