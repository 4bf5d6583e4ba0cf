/*
 * Shows a bitmap scaled to a given height and lets one finger drag it and two fingers scale and
 * rotate it. matrix holds the current transform and savedMatrix a snapshot taken when a gesture
 * starts. Each move rebuilds matrix from that snapshot, so offset, scale and angle are totals
 * since the gesture began, not per-event steps. onDraw paints the overlay, then the background
 * color, then the bitmap through paint, whose color filter setColorFilter replaces. Gestures run
 * only while userImageSelected is non-zero.
 */
package app.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class ImageTouchView extends View implements View.OnTouchListener {
    public Bitmap bitmap;
    public Matrix matrix;

    public Matrix savedMatrix = new Matrix();
    public Bitmap overlay;
    public int backgroundColor = 0;
    public int userImageSelected = 1;

    private static final int NON = 0;
    private static final int ZOOM = 2;
    private static final int DRAG = 1;

    public int touchMode = NON;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float initialDistance = 1f;
    public float initialAngle = 0f;

    /**
     * Only its nullness is read, as the gate for rotation during a two-finger move.
     */
    public float[] pointerCoords = null;

    public Paint paint = new Paint();

    public ImageTouchView(Context context, Bitmap bitmap, int fitHeight) {
        super(context);

        // Scale to the given height, keeping the aspect ratio
        int fitWidth = bitmap.getWidth() * fitHeight / bitmap.getHeight();
        // The bitmap height must be non-zero; a 1000x2000 bitmap fitted to 800 high gets width
        // 1000 * 800 / 2000 = 400.
        this.bitmap = bitmap = Bitmap.createScaledBitmap(bitmap, fitWidth, fitHeight, false);

        // The offset treats the view as fitHeight wide: with fitHeight 800 and width 400, xPos is
        // 400 - 200 = 200.
        int xPos = (fitHeight / 2) - (bitmap.getWidth() / 2);

        matrix = new Matrix();
        matrix.postTranslate(xPos, 0);

        setOnTouchListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (overlay != null) {
            canvas.drawBitmap(overlay, 0, 0, null);
        }
        // drawColor fills the whole canvas, so a non-transparent color lies over the overlay and
        // only the bitmap drawn next appears above it.
        if (backgroundColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundColor);
        }

        canvas.drawBitmap(bitmap, matrix, paint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (userImageSelected != 0) {
            // ACTION_MASK strips the pointer-index bits, so pointer down and up events match no
            // matter which finger caused them.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    savedMatrix.set(matrix);
                    startPoint.set(event.getX(), event.getY());
                    touchMode = DRAG;
                    pointerCoords = null;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == DRAG) {
                        // Dragging from (100,100) to (130,90) applies a translation of (30,-10) to
                        // the snapshot, not to the last frame.
                        matrix.set(savedMatrix);
                        float deltaX = event.getX() - startPoint.x;
                        float deltaY = event.getY() - startPoint.y;
                        matrix.postTranslate(deltaX, deltaY);
                    } else if (touchMode == ZOOM) {
                        float newDistance = calculateSpacing(event);
                        // A spacing of 10 px or less is ignored so the scale never divides by a
                        // tiny distance; going from 100 to 150 scales the snapshot by 1.5 about
                        // the midpoint.
                        if (newDistance > 10f) {
                            matrix.set(savedMatrix);
                            float scale = (newDistance / initialDistance);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }

                        // Rotate around the scaled center of the view
                        if (pointerCoords != null && event.getPointerCount() == 2) {
                            // The angle is the total turn since the second finger went down;
                            // scaleX serves both axes of the center, and the halved view sizes use
                            // integer division.
                            float newAngle = calculateAngle(event) - initialAngle;
                            float[] values = new float[9];
                            matrix.getValues(values);

                            float translateX = values[Matrix.MTRANS_X];
                            float translateY = values[Matrix.MTRANS_Y];
                            float scaleX = values[Matrix.MSCALE_X];

                            float centerX = translateX + v.getWidth() / 2 * scaleX;
                            float centerY = translateY + v.getHeight() / 2 * scaleX;
                            matrix.postRotate(newAngle, centerX, centerY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // The snapshot and midpoint are taken only for fingers more than 10 px apart,
                    // but pointerCoords and initialAngle are always set.
                    initialDistance = calculateSpacing(event);
                    if (initialDistance > 10f) {
                        savedMatrix.set(matrix);
                        midPoint.set((event.getX(1) + event.getX(0)) / 2, (event.getY(1) + event.getY(0)) / 2);
                        touchMode = ZOOM;
                    }

                    pointerCoords = new float[4];
                    pointerCoords[0] = event.getX(0);
                    pointerCoords[1] = event.getX(1);
                    pointerCoords[2] = event.getY(0);
                    pointerCoords[3] = event.getY(1);
                    initialAngle = calculateAngle(event);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting either finger ends the gesture; the remaining finger moves nothing
                    // until a new ACTION_DOWN starts a drag.
                    touchMode = NON;
                    pointerCoords = null;
                    break;
            }
            invalidate();
        }

        // Events are consumed even while gestures are turned off.
        return true;
    }

    /**
     * Reads pointers 0 and 1, so the event must carry at least two pointers.
     */
    public final float calculateSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Returns the direction from pointer 1 to pointer 0 in degrees, from -180 to 180.
     */
    public final float calculateAngle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }

    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidate();
    }

    /**
     * 0 turns gesture handling off; any other value turns it on.
     */
    public void setIsForUserImageSelected(int type) {
        userImageSelected = type;
        invalidate();
    }
}
