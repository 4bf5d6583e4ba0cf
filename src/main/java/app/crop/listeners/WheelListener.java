package app.crop.listeners;

import com.selnedex.photoeffectshattering.crop.CropActivity;
import com.selnedex.photoeffectshattering.view.crop.WheelView;

/**
 * Holds the CropActivity given at construction for wheel scroll callbacks.
 */
public class WheelListener implements WheelView.WheelScrollListener {
   public final CropActivity activity;

   public WheelListener(CropActivity activity) {
      this.activity = activity;
   }
}
