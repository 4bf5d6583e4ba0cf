/*
 * Abstract data binding exposing fourteen views of a screen: a toolbar, save button, ad
 * containers, seek bar, check box, recycler list, tabs and view pager. A generated subclass finds
 * the views and passes them in. The constructor keeps them in final fields, so the references stay
 * fixed for the binding's lifetime.
 */
package app.databinding;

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
import com.selnedex.photoeffectshattering.view.JazzyToolbar;

public abstract class GalleryBinding extends ViewDataBinding {
   public final FrameLayout adBanner;
   public final FrameLayout adFrame;
   public final FrameLayout addView;
   public final LinearLayout bottomLinear;
   public final CheckBox checkBox;
   public final ImageView galleryImage;
   public final LinearLayout modeLinear;
   public final LinearLayout recLinear;
   public final RecyclerView recyclerView;
   public final Button saveButton;
   public final SeekBar seekBar;
   public final TabLayout tabLayout;
   public final JazzyToolbar toolbar;
   public final ViewPager viewPager;

   /**
    * Several neighbouring parameters share a type, such as three FrameLayouts and several
    * LinearLayouts, so a swapped argument still compiles. Callers must keep this exact order.
    */
   public GalleryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adBanner, FrameLayout adFrame, FrameLayout addView, LinearLayout bottomLinear, CheckBox checkBox, ImageView galleryImage, LinearLayout modeLinear, LinearLayout pagerLinear, LinearLayout recLinear, RecyclerView recyclerView, Button saveButton, SeekBar seekBar, TabLayout tabLayout, JazzyToolbar toolbar, ViewPager viewPager) {
      super(bindingComponent, root, localFieldCount);
      this.adBanner = adBanner;
      this.adFrame = adFrame;
      this.addView = addView;
      this.bottomLinear = bottomLinear;
      this.checkBox = checkBox;
      this.galleryImage = galleryImage;
      this.modeLinear = modeLinear;
      this.recLinear = recLinear;
      this.recyclerView = recyclerView;
      this.saveButton = saveButton;
      this.seekBar = seekBar;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
   }
}
