package app.shatter.puzzle.piece;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A photo placed in one area of a collage: matrix maps the drawable's box (basePoints) into the
 * view (mappedPoints), and the photo is drawn clipped to the area.
 */
public class PieceItem {
    public String path;
    public Drawable drawable;
    public PieceArea bounds;
    public final Matrix matrix = new Matrix();
    /**
     * Corners as x,y pairs in getCorners order. mappedPoints is current only after update().
     */
    public final float[] basePoints = new float[8];
    public final float[] mappedPoints = new float[8];
    /**
     * Scratch array shared by getScale and getRotation.
     */
    private final float[] values = new float[9];
    private final Path clip = new Path();

    public PieceItem(PieceArea bounds) {
        this.bounds = bounds;
    }

    public void setBitmap(Bitmap bitmap) {
        drawable = new BitmapDrawable(null, bitmap);
        // Bounds are the bitmap's pixel size, so basePoints and the matrix work in bitmap pixels.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        System.arraycopy(PieceMath.getCorners(new RectF(drawable.getBounds())), 0, basePoints, 0, 8);
        update();
    }

    /** Takes m as the piece's matrix (null keeps the current one) and maps the corners again. */
    public void applyMatrix(Matrix m) {
        if (m != null) {
            matrix.set(m);
        }
        update();
    }

    public void update() {
        matrix.mapPoints(mappedPoints, basePoints);
    }

    public float getScale() {
        matrix.getValues(values);
        // Length of the mapped x axis, which gives the scale whatever the rotation. Example: scale
        // 2 turned 90° maps the axis to (0, 2), so hypot is 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /** Angle in degrees of the photo's x axis on screen. */
    public float getRotation() {
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** The photo's centre on screen. */
    public PointF getCenter() {
        // setBitmap must have run, or drawable is null.
        float[] center = {drawable.getBounds().exactCenterX(), drawable.getBounds().exactCenterY()};
        matrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    public void scale(float sx, float sy, PointF center) {
        matrix.postScale(sx, sy, center.x, center.y);
        update();
    }

    public void draw(Canvas canvas, float radius) {
        // Nothing to draw until setBitmap has run.
        if (drawable == null) {
            return;
        }
        clip.reset();
        clip.addRoundRect(bounds.rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // The clip is set before concat, so it stays in view coordinates while the photo is drawn
        // through the matrix.
        canvas.clipPath(clip);
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }
}
