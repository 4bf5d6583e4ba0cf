/*
 * Carries the geometry of one shattered piece: its index, the source, bounds, clip and destination
 * rectangles, up to three matrices and a count. Both constructors store the passed objects by
 * reference, so later changes made by the caller are seen here.
 */
package app.model;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class ShatterSlice
{
    public RectF bounds;
    public RectF clipRect;
    public RectF targetRect;
    public RectF sourceRect;
    public RectF overlayRect;
    public RectF outlineRect;
    public Rect roundedRect;
    public int count;
    public Matrix matrix;
    public Matrix secondMatrix;
    public Matrix thirdMatrix;
    public int index;

    public ShatterSlice(int idx,RectF src,RectF Bounds,RectF Clip,RectF Overlay,RectF Outline,Matrix rotationMatrix,Matrix m2,Matrix m3,int cnt,RectF Destination)
    {
        this.index = idx;
        this.sourceRect = src;
        this.roundedRect = new Rect();
        // RectF.round rounds each edge to the nearest integer, so (0.4, 0.6, 10.7, 20.2) becomes
        // (0, 1, 11, 20); src must be non-null.
        this.sourceRect.round(this.roundedRect);
        this.bounds = Bounds;
        this.clipRect = Clip;
        this.overlayRect = Overlay;
        this.outlineRect = Outline;
        this.matrix = rotationMatrix;
        this.secondMatrix = m2;
        this.thirdMatrix = m3;
        this.count = cnt;
        this.targetRect = Destination;
    }
    /**
     * In this shorter form, overlayRect, outlineRect, secondMatrix and thirdMatrix stay null, so
     * code using them must check first.
     */
    public ShatterSlice(int idx, RectF src, RectF Bounds, RectF Clip, Matrix rotationMatrix, int cnt, RectF Destination)
    {
        this.index = idx;
        this.sourceRect = src;
        this.roundedRect = new Rect();
        this.sourceRect.round(this.roundedRect);
        this.bounds = Bounds;
        this.clipRect = Clip;
        this.matrix = rotationMatrix;
        this.count = cnt;
        this.targetRect = Destination;
    }
}
