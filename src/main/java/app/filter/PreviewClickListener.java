package app.filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.drip.DripActivity;

/**
 * Handles the preview button. Depending on config.showPromo, it either hands a rendered copy of
 * the layout to FilterActivity or saves the layout to a file.
 */
public final class PreviewClickListener
        implements View.OnClickListener {


    public final DripActivity activity;

    public PreviewClickListener(DripActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        if(activity.config.showPromo) {
            // captureLayout must already be laid out. A zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap( activity.binding.contentFrame.getWidth(),
                    activity.binding.contentFrame.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            activity.binding.contentFrame.draw(canvas);

            // The bitmap reaches FilterActivity through the config, not through the Intent.
            activity.config.overlayBitmap = bitmap;
            Intent intent = new Intent(activity, FilterActivity.class);

            activity.startActivity(intent);
        }else{
            // The dialog stays open until DripResultCallback closes it after the save.
            activity.menuHelper.showWithProgress();
            String savePath = activity.config.getSavePath(false);
            new ImageSaver(activity, activity.binding.contentFrame, null, savePath, new DripResultCallback(activity));
        }
    }
}
