/*
 * Turns the current scene into a still image and hands it to the filter screen. On click it
 * renders the activity's content frame into a new ARGB_8888 bitmap the size of that frame. It
 * stores the bitmap in the shared config as overlayBitmap, then starts FilterActivity, which can
 * read it from there.
 */
package app.overlay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.home.zoo.ZooActivity;

public final class ZooFilterClickListener implements View.OnClickListener {
    public final ZooActivity activity;
    public ZooFilterClickListener(ZooActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        ZooActivity ac = activity;
        SceneView sceneView = ac.sceneView;
        sceneView.invalidate();
        // The frame must already be laid out: createBitmap throws if either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(ac.binding.contentFrame.getWidth(), ac.binding.contentFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw renders the frame straight into the bitmap, so the capture shows the views as they
        // are now.
        ac.binding.contentFrame.draw(canvas);
        ac.config.overlayBitmap = bitmap;
        ac.startActivity(new Intent(ac, FilterActivity.class));
    }
}
