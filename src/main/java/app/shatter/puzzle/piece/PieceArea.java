package app.shatter.puzzle.piece;

import android.graphics.RectF;

/**
 * One cell of a collage layout, in view coordinates, already inset by the piece padding.
 */
public class PieceArea {
    public final RectF rect = new RectF();

    public float centerX() {
        return rect.centerX();
    }

    public float centerY() {
        return rect.centerY();
    }

    /** A copy of the area's box. */
    public RectF getPoints() {
        // A copy, so callers can change it without moving the area.
        return new RectF(rect);
    }
}
