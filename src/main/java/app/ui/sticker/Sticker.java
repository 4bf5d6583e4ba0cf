/*
 * Base for stickers placed by a Matrix: subclasses supply the size, the drawable and the drawing,
 * while this class works out the local center and the four corners in sticker space. The corner
 * order follows the flip flags, so mapped corners stay with the visual corners after mirroring.
 * mapCenter pushes the local center through the matrix to get view coordinates.
 */
package app.ui.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    public boolean flipHorizontally;
    public boolean flipVertically;
    public final float[] matrixValues = new float[9];
    public final float[] srcPoints = new float[8];
    public final float[] tempPoint = new float[2];
    public final float[] dstPoints = new float[8];
    public final float[] cornerPoints = new float[8];
    public final RectF rect = new RectF();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getHeight();


    public abstract int getWidth();

    /**
     * Center in sticker space, half the width and half the height without the matrix: a 100 by 40
     * sticker gives (50, 20).
     */
    public void getCenter(PointF point) {
        point.set((1.0f * ((float) getWidth()) * 1.0f) / 2.0f, (1.0f * ((float) getHeight()) * 1.0f) / 2.0f);
    }

    /**
     * Fills dst with four x,y pairs, top-left, top-right, bottom-left, bottom-right, so dst needs
     * at least 8 slots. Each flip swaps the pairs so each slot still names the same visual corner:
     * with flipHorizontally on a 100 by 40 sticker, slot 0 becomes (100, 0).
     */
    public void getCornerPoints(float[] dst) {
        if (!this.flipHorizontally) {
            if (!this.flipVertically) {
                dst[0] = 0.0f;
                dst[1] = 0.0f;
                dst[2] = (float) getWidth();
                dst[3] = 0.0f;
                dst[4] = 0.0f;
                dst[5] = (float) getHeight();
                dst[6] = (float) getWidth();
                dst[7] = (float) getHeight();
                return;
            }
            dst[0] = 0.0f;
            dst[1] = (float) getHeight();
            dst[2] = (float) getWidth();
            dst[3] = (float) getHeight();
            dst[4] = 0.0f;
            dst[5] = 0.0f;
            dst[6] = (float) getWidth();
            dst[7] = 0.0f;
        } else if (!this.flipVertically) {
            dst[0] = (float) getWidth();
            dst[1] = 0.0f;
            dst[2] = 0.0f;
            dst[3] = 0.0f;
            dst[4] = (float) getWidth();
            dst[5] = (float) getHeight();
            dst[6] = 0.0f;
            dst[7] = (float) getHeight();
        } else {
            dst[0] = (float) getWidth();
            dst[1] = (float) getHeight();
            dst[2] = 0.0f;
            dst[3] = (float) getHeight();
            dst[4] = (float) getWidth();
            dst[5] = 0.0f;
            dst[6] = 0.0f;
            dst[7] = 0.0f;
        }
    }

    /**
     * The result goes into point; center and tmpPoint each need at least two floats. A 100 by 40
     * sticker whose matrix translates by (10, 5) yields (60, 25).
     */
    public void mapCenter(PointF point, float[] center, float[] tmpPoint) {
        getCenter(point);
        tmpPoint[0] = point.x;
        tmpPoint[1] = point.y;
        this.matrix.mapPoints(center, tmpPoint);
        point.set(center[0], center[1]);
    }
}
