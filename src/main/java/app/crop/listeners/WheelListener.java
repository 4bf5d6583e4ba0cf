package app.crop.listeners;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Turns the crop image as the rotation wheel scrolls, and fits it back to the crop frame at the end.
 */
public class WheelListener implements HorizontalProgressWheelView.ScrollingListener {
   public final CropActivity activity;

   public WheelListener(CropActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onScrollStart() {
      this.activity.binding.cropImage.cancelAllAnimations();
   }

   @Override
   public void onScroll(float delta, float totalDistance) {
      // 42 pixels of scroll turn the image one degree.
      this.activity.binding.cropImage.postRotate(delta / 42.0f);
   }

   @Override
   public void onScrollEnd() {
      this.activity.binding.cropImage.setImageToWrapCropBounds();
   }
}
