/*
 * Draws a base bitmap fitted into a square of size pixels and optionally layers a source bitmap
 * over it through a Porter-Duff blend paint, whose mode, alpha and a backdrop flag other listeners
 * change. Touch edits drawMatrix: one finger drags, and two fingers pinch-scale about their
 * midpoint and rotate. Each gesture rebuilds drawMatrix from baseMatrix, which is saved when the
 * gesture starts, so motion is measured from the start and not summed event by event.
 */
package app.blend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class BlendCanvasView extends View implements View.OnTouchListener {
    public Bitmap scaledBitmap;
    public Paint bitmapPaint;
    public Paint blendPaint;
    public Bitmap sourceBitmap;
    public Matrix drawMatrix;
    public Matrix baseMatrix = new Matrix();
    public int size;
    public boolean bwEnabled = false;
    /**
     * Zero makes onTouch return false and ignore touches; any other value enables gestures.
     */
    public int touchEnabled = 1;
    /**
     * 0 idle, 1 one-finger drag, 2 two-finger pinch.
     */
    public int touchState = 0;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDistance = 1.0f;
    public float oldRotation = 0.0f;
    /**
     * Set when a second pointer goes down and cleared on down or up; while it is non-null, two
     * pointers are enough to rotate.
     */
    public float[] pointerPositions = null;

    public BlendCanvasView(Context context, Bitmap bitmap, int size) {
        super(context);
        this.size = size;
        // The longer side is scaled to size with the aspect ratio kept; e.g. 1000x2000 at size
        // 1080 becomes 540x1080 and is shifted right by 540 - 270 = 270 to centre it.
        if (bitmap.getHeight() > bitmap.getWidth()) {
            this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.getWidth() * this.size) / bitmap.getHeight(), this.size, false);
            float width = (float) ((size / 2) - (this.scaledBitmap.getWidth() / 2));
            this.drawMatrix = new Matrix();
            this.drawMatrix.postTranslate(width, 0.0f);
        } else {
            // Square or landscape input: the width becomes size and the image is centred
            // vertically.
            this.scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.size, (bitmap.getHeight() * this.size) / bitmap.getWidth(), false);
            float height = (float) ((size / 2) - (this.scaledBitmap.getHeight() / 2));
            this.drawMatrix = new Matrix();
            this.drawMatrix.postTranslate(0.0f, height);
        }
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAlpha(255);
        this.blendPaint = new Paint();
        this.blendPaint.setAlpha(255);
        // The blend starts as LIGHTEN at full opacity until the mode or alpha listeners replace
        // it.
        this.blendPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        setOnTouchListener(this);
    }

    public final float spacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(y * y + x * x);
    }

    /**
     * Angle in degrees, from -180 to 180, of the line from the second pointer to the first.
     */
    public final float rotation(MotionEvent motionEvent) {
        double deltaX = motionEvent.getX(0) - motionEvent.getX(1);
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), deltaX));
    }

    @Override
    public Bitmap getDrawingCache() {
        // Renders the whole view into a new ARGB bitmap on every call instead of returning a
        // cached one.
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(createBitmap));
        return createBitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Unless the flag is set, the source is first painted plainly as a backdrop, so it also
        // shows where the base bitmap does not reach.
        if (!this.bwEnabled && this.sourceBitmap != null) {
            canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, null);
        }
        canvas.drawBitmap(this.scaledBitmap, this.drawMatrix, this.bitmapPaint);
        // Drawing the source again through blendPaint combines it with the pixels already on the
        // canvas using the chosen mode.
        if (this.sourceBitmap != null) {
            canvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, this.blendPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.touchEnabled == 0) {
            return false;
        }
        // Masking with 255 drops the pointer index bits: 0 down, 1 up, 2 move, 5 pointer down, 6
        // pointer up.
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.baseMatrix.set(this.drawMatrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.touchState = 1;
                this.pointerPositions = null;
                break;
            case 1:
            // Lifting any finger ends the gesture, so after a pinch the finger still down does not
            // drag until a new down event.
            case 6:
                this.touchState = 0;
                this.pointerPositions = null;
                break;
            case 2:
                if (this.touchState != 1) {
                    if (this.touchState == 2) {
                        float distance = spacing(motionEvent);
                        // Scale is the current spread over the spread at pointer-down, e.g.
                        // 300/150 doubles the size about the midpoint; a spread of 10 px or less
                        // leaves the matrix unchanged.
                        if (distance > 10.0f) {
                            this.drawMatrix.set(this.baseMatrix);
                            float scale = distance / this.oldDistance;
                            this.drawMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }
                        // The rotation angle is relative to the one recorded at pointer-down, and
                        // the pivot is the view centre mapped through the matrix's x scale and
                        // translation.
                        if ((this.pointerPositions != null && motionEvent.getPointerCount() == 2) || motionEvent.getPointerCount() == 3) {
                            float angle = rotation(motionEvent) - this.oldRotation;
                            float[] fArr = new float[9];
                            this.drawMatrix.getValues(fArr);
                            this.drawMatrix.postRotate(angle, fArr[2] + (((float) (getWidth() / 2)) * fArr[0]), fArr[5] + (((float) (getHeight() / 2)) * fArr[0]));
                            break;
                        }
                    }
                } else {
                    // A drag applies the offset from the down point to the saved matrix; e.g.
                    // moving 40 px right gives translate(40, 0).
                    this.drawMatrix.set(this.baseMatrix);
                    this.drawMatrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                    break;
                }
                break;
            case 5:
                this.oldDistance = spacing(motionEvent);
                // Pinch mode starts only when the fingers are more than 10 px apart, which also
                // keeps the scale divisor above 10; otherwise the state stays at drag.
                if (this.oldDistance > 10.0f) {
                    this.baseMatrix.set(this.drawMatrix);
                    this.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    this.touchState = 2;
                }
                this.pointerPositions = new float[]{motionEvent.getX(0), motionEvent.getX(1), motionEvent.getY(0), motionEvent.getY(1)};
                this.oldRotation = rotation(motionEvent);
                break;
        }
        invalidate();
        return true;
    }

    public void setBW(boolean z) {
        this.bwEnabled = z;
        invalidate();
    }
}
