/*
 * Button handler on the media picker. When config.mainIndex is 14, it opens CollageActivity with
 * the selected image paths in the "images" extra, but only when more than one is selected;
 * otherwise it shows the minimum-two-photos toast. For any other mainIndex it opens the camera.
 */
package app.media;

import j.p.collage.CollageActivity;
import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffectshattering.R;
import com.selnedex.photoeffectshattering.media.MediaActivity;

public final class CollageButtonListener implements View.OnClickListener {
    public final MediaActivity activity;

    @Override
    public final void onClick(View view) {
        MediaActivity _this = activity;
        if (_this.config.mainIndex == 14) {
            // The check is size() > 1, so a single selection is refused just like an empty one.
            if (_this.selectedImages.size() > 1) {
                Intent intent = new Intent(_this, CollageActivity.class);
                intent.putStringArrayListExtra("images", _this.selectedImages);
                _this.startActivity(intent);
            } else {
                _this.showToast(_this.getResourceString(R.string.minimum_two_photo));
            }
        } else {
            _this.openCamera();
        }
    }

    public CollageButtonListener(MediaActivity activity) {
        this.activity = activity;
    }
}
