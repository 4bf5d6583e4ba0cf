/*
 * Abstract data binding exposing twelve views of an editing screen: the toolbar, save button, ad
 * containers, content and inner frames, the blur, white, edited and box images, tabs and a
 * JazzyViewPager. A generated subclass locates the views and passes them to the constructor, which
 * stores them in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selnedex.photoeffectshattering.view.JazzyToolbar;
import com.selnedex.photoeffectshattering.view.JazzyViewPager;

public abstract class MainBinding extends ViewDataBinding {
   public final FrameLayout adBanner;
   public final FrameLayout adFrame;
   public final ImageView blurImage;
   public final ImageView boxImage;
   public final FrameLayout contentView;
   public final ImageView editedImage;
   public final FrameLayout innerView;
   public final Button saveButton;
   public final TabLayout tabLayout;
   public final JazzyToolbar toolbar;
   public final JazzyViewPager viewPager;
   public final ImageView whiteImage;

   /**
    * Parameter order is fixed and includes a LinearLayout between blurImage and boxImage. Because
    * many neighbours are ImageViews and FrameLayouts, a misordered call still compiles.
    */
   public MainBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adBanner, FrameLayout adFrame, ImageView blurImage, LinearLayout bottomLinear, ImageView boxImage, FrameLayout contentView, ImageView editedImage, FrameLayout innerView, Button saveButton, TabLayout tabLayout, JazzyToolbar toolbar, JazzyViewPager viewPager, ImageView whiteImage) {
      super(bindingComponent, root, localFieldCount);
      this.adBanner = adBanner;
      this.adFrame = adFrame;
      this.blurImage = blurImage;
      this.boxImage = boxImage;
      this.contentView = contentView;
      this.editedImage = editedImage;
      this.innerView = innerView;
      this.saveButton = saveButton;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
      this.whiteImage = whiteImage;
   }
}
