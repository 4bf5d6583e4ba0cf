package app.shatter.puzzle;

import android.view.View;

import app.shatter.puzzle.piece.PieceItem;

import j.p.collage.CollageActivity;
import j.p.collage.view.PuzzleView;

/**
 * A tapped piece becomes the one the edit buttons work on: its index and photo are kept for the
 * filter screen, and the edit buttons are shown.
 */
public final class PieceSelectedListener implements PuzzleView.OnPieceSelectedListener {
    public final CollageActivity activity;

    public PieceSelectedListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPieceSelected(PieceItem piece, int position) {
        // position indexes pieceBitmaps, so the pieces' order must match the photo list.
        activity.selectedIndex = position;
        activity.currentBitmap = activity.pieceBitmaps.get(position);
        // The edit buttons appear on selection; this listener never hides them.
        activity.binding.editFrame.setVisibility(View.VISIBLE);
    }
}
