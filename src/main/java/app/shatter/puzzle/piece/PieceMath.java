package app.shatter.puzzle.piece;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Matrix helpers for collage pieces.
 */
public final class PieceMath {
    public static final Matrix TEMP_MATRIX = new Matrix();

    private PieceMath() {
    }

    /** Scales the drawable to just cover the area, centres it there, then turns it by rotation degrees. */
    public static Matrix fitPiece(PieceArea area, Drawable drawable, float rotation) {
        RectF box = area.rect;
        int w = drawable.getBounds().width();
        int h = drawable.getBounds().height();
        // max, not min: the photo covers the whole area and the overflow is clipped. Example: a
        // 1000x500 photo in a 300x300 area scales by 0.6 to 600x300.
        float scale = Math.max(box.width() / w, box.height() / h);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(box.centerX() - w * scale / 2.0f, box.centerY() - h * scale / 2.0f);
        // Turned about the area's centre after scaling and centring, so the centre stays put.
        matrix.postRotate(rotation, box.centerX(), box.centerY());
        return matrix;
    }

    /** The smallest scale at which the piece's photo, at its rotation, still covers its area. */
    public static float getMinScale(PieceItem piece) {
        Matrix unrotate = new Matrix();
        // The area is turned into the photo's frame, where the photo is upright, so coverage
        // becomes a plain box comparison.
        unrotate.setRotate(-piece.getRotation());
        float[] corners = getCorners(piece.bounds.rect);
        unrotate.mapPoints(corners);
        RectF box = getBounds(corners);
        return Math.max(box.width() / piece.drawable.getBounds().width(), box.height() / piece.drawable.getBounds().height());
    }

    /** The four corners of r as x,y pairs: top-left, top-right, bottom-right, bottom-left. */
    public static float[] getCorners(RectF r) {
        return new float[]{r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom};
    }

    /** The smallest upright box holding the x,y pairs. */
    public static RectF getBounds(float[] points) {
        // Starts inverted so the first pair sets every side; an empty array returns this inverted
        // box.
        RectF r = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        // i steps over the y entries; an odd trailing value is ignored.
        for (int i = 1; i < points.length; i += 2) {
            r.left = Math.min(r.left, points[i - 1]);
            r.right = Math.max(r.right, points[i - 1]);
            r.top = Math.min(r.top, points[i]);
            r.bottom = Math.max(r.bottom, points[i]);
        }
        return r;
    }

    /**
     * The piece's matrix changed as little as needed for the photo to cover its area again: scaled
     * up about its centre when too small, then shifted along its own axes to close any gap.
     */
    public static Matrix coverMatrix(PieceItem piece) {
        Matrix result = new Matrix(piece.matrix);
        float minScale = getMinScale(piece);
        float scale = piece.getScale();
        // Scaled first, so the shift below is measured on the grown photo.
        if (scale < minScale) {
            PointF c = piece.getCenter();
            result.postScale(minScale / scale, minScale / scale, c.x, c.y);
        }
        float rotation = piece.getRotation();
        Matrix unrotate = new Matrix();
        unrotate.setRotate(-rotation);
        float[] photo = new float[8];
        result.mapPoints(photo, piece.basePoints);
        unrotate.mapPoints(photo);
        float[] area = getCorners(piece.bounds.rect);
        unrotate.mapPoints(area);
        RectF p = getBounds(photo);
        RectF a = getBounds(area);
        // Per axis, positive when the photo's left or top edge lies inside the area and negative
        // when its right or bottom does. Example: p.left 10 and a.left 0 give 10, undone by
        // translating -10.
        float[] shift = {Math.max(0, p.left - a.left) + Math.min(0, p.right - a.right),
                Math.max(0, p.top - a.top) + Math.min(0, p.bottom - a.bottom)};
        Matrix rotate = new Matrix();
        rotate.setRotate(rotation);
        // The shift was measured along the photo's axes and is turned back into view axes before
        // translating.
        rotate.mapVectors(shift);
        result.postTranslate(-shift[0], -shift[1]);
        return result;
    }
}
