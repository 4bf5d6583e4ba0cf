package app.filter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.drip.DripActivity;

/**
 * Handles the preview button. Depending on editor.showPromo, it either hands a rendered copy of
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

        if(activity.editor.showPromo) {
            // captureLayout must already be laid out. A zero width or height makes createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap( activity.binding.captureLayout.getWidth(),
                    activity.binding.captureLayout.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            activity.binding.captureLayout.draw(canvas);

            // The bitmap reaches FilterActivity through the editor, not through the Intent.
            activity.editor.overlayBitmap = bitmap;
            Intent intent = new Intent(activity, FilterActivity.class);

            activity.startActivity(intent);
        }else{
            // The dialog stays open until DripResultCallback closes it after the save.
            activity.menuHelper.showWithProgress();
            String savePath = activity.editor.getSavePath(false);
            new ImageSaver(activity, activity.binding.captureLayout, null, savePath, new DripResultCallback(activity));
        }
    }
}
