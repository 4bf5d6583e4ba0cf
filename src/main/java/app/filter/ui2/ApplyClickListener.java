/*
 * On tap, when showPromo is set, renders the content view into an ARGB bitmap, hands it to the
 * editor state as overlayBitmap and opens FilterActivity. Otherwise it shows the loader and saves
 * the content view to the path from getSavePath(false); ResultOpenListener then dismisses the
 * loader and opens the result.
 */
package app.filter.ui2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;
import j.p.square.SquareActivity;

import com.selnedex.photoeffectshattering.filter.FilterActivity;

public final class ApplyClickListener implements View.OnClickListener {

    public final SquareActivity activity;

    public ApplyClickListener(SquareActivity activity) {
        this.activity =  activity;
    }

    @Override
    public final void onClick(View v) {

        SquareActivity activity = this.activity;
        if(activity.editorState.showPromo) {
            // The bitmap takes the view's current size, so the view must already be laid out; a
            // zero width or height makes createBitmap throw.
            Bitmap it = Bitmap.createBitmap(activity.binding.contentView.getWidth(), activity.binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(it);
            activity.binding.contentView.draw(canvas);

            activity.editorState.overlayBitmap = it;
            Intent intent = new Intent(activity, FilterActivity.class);
            activity.startActivity(intent);
        }
        else {
            activity.loader.show();

            SquareActivity activity2 = this.activity;
            String path = activity2.editorState.getSavePath(false);

            new ImageSaver(activity, activity2.binding.contentView, null, path, new ResultOpenListener(activity2));
        }
    }
}
