package app.shatter.puzzle;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ads.loader.ImageSaver;
import app.shatter.puzzle.piece.PieceItem;

import com.selnedex.photoeffectshattering.ResultActivity;
import com.selnedex.photoeffectshattering.filter.FilterActivity;

import j.p.collage.CollageActivity;

/**
 * Save: with showPromo the collage goes on to the filter screen as a snapshot; otherwise it is
 * written to a file and the result screen opens.
 */
public final class OptionsClickListener implements View.OnClickListener {
    public final CollageActivity activity;

    public OptionsClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The selected piece's outline is the view's control state, not part of the picture: the
        // snapshot is drawn without it.
        PieceItem selected = activity.binding.puzzleView.selectedPiece;
        activity.binding.puzzleView.selectedPiece = null;
        Bitmap bitmap = Bitmap.createBitmap(activity.binding.contentView.getWidth(), activity.binding.contentView.getHeight(), Bitmap.Config.ARGB_8888);
        activity.binding.contentView.draw(new Canvas(bitmap));
        activity.binding.puzzleView.selectedPiece = selected;
        if (activity.config.showPromo) {
            activity.config.overlayBitmap = bitmap;
            activity.startActivity(new Intent(activity, FilterActivity.class));
        } else {
            activity.loader.show2();
            new ImageSaver(activity, activity.binding.contentView, bitmap, activity.config.getSavePath(false), path -> {
                activity.loader.dismissSafely();
                if (path == null) return;
                activity.startActivity(new Intent(activity, ResultActivity.class).putExtra("path", path));
            });
        }
    }
}
