/*
 * Draws a background bitmap, then a layer and a mask bitmap placed by one shared matrix, and a
 * frame bitmap placed by a second matrix, and lets the user drag, pinch-scale and twist them by
 * touch. The constructor stores the view size and derives centring offsets from the background
 * through setBack. setImages scales the layer and mask to a square and centres them once by
 * creating imageMatrix. onTouch snapshots the matrices when a finger goes down, then on each move
 * rebuilds them from that snapshot plus the gesture so far. The mode field chooses whether
 * gestures move only the layer and mask or the frame as well.
 */
package app.filter.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class NeonView extends View implements View.OnTouchListener {
    /**
     * Zero means no fill; when non-zero, onDraw paints this colour over the whole background
     * bitmap.
     */
    public int backgroundColor;
    public Bitmap backBitmap;
    /**
     * Drawn with stickerMatrix between the layer and the mask; setImages reads its height and
     * width, so it has to be non-null before that call.
     */
    public Bitmap frameBitmap;
    public Bitmap layerBitmap;
    public Bitmap maskBitmap;
    /**
     * Shared by the layer and the mask so they stay aligned; it stays null until setImages gets a
     * non-null bitmap, and a gesture before that throws inside onTouch and is only printed.
     */
    public Matrix imageMatrix;
    public Matrix stickerMatrix;
    /**
     * Snapshots taken on finger down and second-finger down; move events start again from these
     * rather than from the live matrices.
     */
    public Matrix savedStickerMatrix;
    public Matrix savedImageMatrix;
    public Paint paint;
    /**
     * 0 ignores all touches, 1 moves only the layer and mask, and any other value also moves the
     * frame with the same transform.
     */
    public int mode;
    public int viewHeight;
    public int viewWidth;

    /**
     * 0 idle, 1 one-finger drag, 2 two-finger pinch; only finger down and second-finger down raise
     * it.
     */
    public int touchState;
    public PointF lastPoint;
    public PointF midPoint;
    /**
     * Finger spacing when the second finger landed; the pinch scale is the current spacing divided
     * by this, e.g. 150 / 100 gives 1.5.
     */
    public float startDistance;
    public float startAngle;
    /**
     * Non-null only after a second finger has gone down, and used as the flag that enables
     * rotation; finger down and pointer up clear it.
     */
    public float[] startTouchCoords;
    /**
     * Computed by setBack; the frame starts at these offsets and reset returns it here.
     */
    public int offsetX;
    public int offsetY;

    public NeonView(Context context, Bitmap bitmap, Bitmap sticker, int width, int height) {
        super(context);
        savedImageMatrix = new Matrix();
        savedStickerMatrix = new Matrix();
        backgroundColor = 0;
        stickerMatrix = new Matrix();
        mode = 1;
        touchState = 0;
        lastPoint = new PointF();
        midPoint = new PointF();
        startDistance = 1.0f;
        startAngle = 0.0f;
        startTouchCoords = null;
        offsetX = 0;
        offsetY = 0;
        paint = new Paint();
        viewWidth = width;
        viewHeight = height;
        // setBack reads viewWidth and viewHeight, so both must be assigned before this call.
        setBack(bitmap);
        stickerMatrix.postTranslate(offsetX, offsetY);

        backBitmap = bitmap;
        frameBitmap = sticker;

        this.setOnTouchListener(this);
    }

    /**
     * Replaces the background and recomputes the offsets from it; a null bitmap clears the
     * background and keeps the old offsets. The frame does not move until reset is called.
     */
    public void setImage(Bitmap bitmap1, Matrix m) {
        backgroundColor = 0;
        backBitmap = bitmap1;

        if (bitmap1 != null)
        {
            setBack(bitmap1);
        }

        invalidate();
    }

    /**
     * Puts the sticker back at the offsets where the constructor placed it.
     */
    public void reset() {
        stickerMatrix.reset();
        stickerMatrix.postTranslate((float) offsetX, (float) offsetY);
        invalidate();
    }

    /**
     * Both bitmaps become squares whose side is the view width when the frame is taller than it is
     * wide, otherwise the view height; e.g. a 300x400 frame in a 720x960 view gives 720x720
     * layers. Either argument may be null.
     */
    public void setImages(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap layer = bitmap1;
        this.layerBitmap = layer;
        Bitmap mask = bitmap2;
        this.maskBitmap = mask;

        if (frameBitmap.getHeight() > frameBitmap.getWidth()) {
            if (layerBitmap != null) {
                layerBitmap = Bitmap.createScaledBitmap(
                        this.layerBitmap, viewWidth, viewWidth, false);
            }
            if (maskBitmap != null) {
                maskBitmap = Bitmap.createScaledBitmap(
                        this.maskBitmap, viewWidth, viewWidth, false);
            }
        } else {
            if (this.layerBitmap != null) {
                this.layerBitmap = Bitmap.createScaledBitmap(
                        this.layerBitmap, viewHeight, viewHeight, false);
            }
            if (this.maskBitmap != null) {
                maskBitmap = Bitmap.createScaledBitmap(
                        this.maskBitmap, viewHeight, viewHeight, false);
            }
        }

        int left;
        int top;
        // Centring happens only while imageMatrix is null, so later calls keep the position the
        // user dragged to. With a 720x960 view and a 720 square, left is 0 and top is 480 - 360 =
        // 120.
        if (imageMatrix == null) {
            if (layerBitmap != null) {
                left = viewWidth / 2 - layerBitmap.getWidth() / 2;
                top = viewHeight / 2 - layerBitmap.getHeight() / 2;
                imageMatrix = new Matrix();
                imageMatrix.postTranslate((float)left, (float)top);
            } else {
                if (maskBitmap != null) {
                    left = viewWidth / 2 - maskBitmap.getWidth() / 2;
                    top = viewHeight / 2 - maskBitmap.getHeight() / 2;
                    imageMatrix = new Matrix();
                    imageMatrix.postTranslate((float)left, (float)top);
                }
            }
        }

        invalidate();
    }

    /**
     * Angle in degrees, from -180 to 180, of the vector from pointer 1 to pointer 0; the event
     * must hold at least two pointers.
     */
    public final float angleOf(MotionEvent t) {
        float x = t.getX(0) - t.getX(1);
        float y = t.getY(0) - t.getY(1);
        double a = Math.atan2(y, x);
        return (float)Math.toDegrees(a);
    }

    /**
     * Straight-line distance between the first two pointers, e.g. offsets of 30 and 40 give 50.
     */
    public final float spacingOf(MotionEvent e) {
        float x = e.getX(0) - e.getX(1);
        float y = e.getY(0) - e.getY(1);
        return (float)Math.sqrt((double)(x * x + y * y));
    }

    /**
     * Paints in a fixed order: background, colour fill, layer, frame, then the mask on top of the
     * frame.
     */
    @Override
    public void onDraw(Canvas canvas1) {
        if (backBitmap != null) {
            canvas1.drawBitmap(backBitmap, 0, 0, null);
        }
        if (backgroundColor != 0) {
            canvas1.drawColor(backgroundColor);
        }
        canvas1.save();
        if (layerBitmap != null) {
            canvas1.drawBitmap(layerBitmap, imageMatrix, paint);
        }

        canvas1.drawBitmap(frameBitmap, stickerMatrix, null);

        if (maskBitmap != null) {
            canvas1.drawBitmap(maskBitmap, imageMatrix, paint);
        }

        // Asking for another draw from inside onDraw keeps the view redrawing every frame, even
        // with no change.
        invalidate();

        super.onDraw(canvas1);
    }

    /**
     * Always returns true, so the view keeps receiving the rest of each gesture even when mode is
     * 0 or a step throws.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        try {
            if (mode == 0) {
                return true;
            }
            // The low byte holds the action: 0 finger down, 2 move, 5 second finger down, 6 a
            // finger lifted while others remain.
            switch (event.getAction() & 255) {
                case 2:
                    // Drag: the offset from the point stored on finger down is applied to the
                    // snapshot, so a move of (+20, -5) shifts the matrices by exactly that much
                    // from where the gesture began.
                    if (this.touchState == 1) {
                        if (this.mode == 1) {
                            this.imageMatrix.set(this.savedImageMatrix);
                        } else {
                            this.imageMatrix.set(this.savedImageMatrix);
                            this.stickerMatrix.set(this.savedStickerMatrix);
                        }
                        float movedX = event.getX() - this.lastPoint.x;
                        float movedY = event.getY() - this.lastPoint.y;
                        if (this.mode == 1) {
                            this.imageMatrix.postTranslate(movedX, movedY);
                        } else {
                            this.imageMatrix.postTranslate(movedX, movedY);
                            stickerMatrix.postTranslate(movedX, movedY);
                        }
                    } else if (this.touchState == 2) {
                        float dist = spacingOf(event);
                        // touchState 2 is only set when startDistance was above 10, so the
                        // division is never by a tiny or zero spacing; close fingers now skip
                        // scaling for this event.
                        if (dist > 10.0f) {
                            if (this.mode == 1) {
                                this.imageMatrix.set(this.savedImageMatrix);
                            } else {
                                this.imageMatrix.set(this.savedImageMatrix);
                                this.stickerMatrix.set(this.savedStickerMatrix);
                            }
                            float scale = dist / this.startDistance;
                            if (this.mode == 1) {
                                this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                            } else {
                                this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                                this.stickerMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                            }
                        }
                        // Rotation runs only after a two-finger start and while exactly two
                        // pointers are down; it turns the matrix by the angle change since that
                        // start.
                        if (this.startTouchCoords != null && event.getPointerCount() == 2) {
                            float newAngle = angleOf(event);
                            float diff = newAngle - this.startAngle;
                            float[] vals = new float[9];
                            if (this.mode == 1) {
                                this.imageMatrix.getValues(vals);
                            } else {
                                // With both matrices moving, the second read overwrites the first,
                                // so the pivot comes from the frame's matrix.
                                this.imageMatrix.getValues(vals);
                                this.stickerMatrix.getValues(vals);
                            }
                            // Indices 2, 5 and 0 are the x translation, the y translation and the
                            // x scale of the 3x3 matrix.
                            float tr_x = vals[2];
                            float tr_y = vals[5];
                            float sc = vals[0];
                            if (this.mode == 1) {
                                // Pivot is the translation plus half the view size times the
                                // scale; half the size is integer-divided first, e.g. tr_x 10,
                                // width 720, scale 1.5 gives 10 + 360 * 1.5 = 550.
                                this.imageMatrix.postRotate(diff, tr_x + v.getWidth() / 2 * sc, tr_y + v.getHeight() / 2 * sc);
                            } else {
                                this.imageMatrix.postRotate(diff, tr_x + v.getWidth() / 2 * sc, tr_y + v.getHeight() / 2 * sc);
                                this.stickerMatrix.postRotate(diff, tr_x + v.getWidth() / 2 * sc, tr_y + v.getHeight() / 2 * sc);
                            }
                        }
                    }
                    break;
                case 5:
                    // The spacing is stored even when it is 10 or less, but then the state and
                    // snapshots are left as they were.
                    this.startDistance = spacingOf(event);
                    if (this.startDistance > 10.0f) {
                        if (this.mode == 1) {
                            this.savedImageMatrix.set(this.imageMatrix);
                        } else {
                            this.savedImageMatrix.set(this.imageMatrix);
                            this.savedStickerMatrix.set(this.stickerMatrix);
                        }
                        PointF pointF2 = this.midPoint;
                        float x = event.getX(1) + event.getX(0);
                        float y = event.getY(1) + event.getY(0);
                        pointF2.set(x / 2.0f, y / 2.0f);
                        this.touchState = 2;
                    }
                    // Records the positions of both pointers and the start angle on every
                    // second-finger down, which enables rotation for the following moves.
                    this.startTouchCoords = new float[4];
                    this.startTouchCoords[0] = event.getX(0);
                    this.startTouchCoords[1] = event.getX(1);
                    this.startTouchCoords[2] = event.getY(0);
                    this.startTouchCoords[3] = event.getY(1);
                    this.startAngle = angleOf(event);
                    break;
                // A new gesture snapshots the matrices, remembers the finger position for the
                // drag, and turns rotation off.
                case 0:
                    if (this.mode == 1) {
                        this.savedImageMatrix.set(this.imageMatrix);
                    } else {
                        this.savedImageMatrix.set(this.imageMatrix);
                        this.savedStickerMatrix.set(this.stickerMatrix);
                    }
                    this.lastPoint.set(event.getX(), event.getY());
                    this.touchState = 1;
                    this.startTouchCoords = null;
                    break;
                // Dropping to idle means the finger still down does nothing until a fresh finger
                // down starts a new drag.
                case 6:
                    this.touchState = 0;
                    this.startTouchCoords = null;
                    break;
            }
            invalidate();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Horizontal offset centres the bitmap and is clamped at 0; the vertical one is not clamped,
     * e.g. view 720x960 with an 800x1000 bitmap gives offsetX 0 and offsetY -20.
     */
    public void setBack(Bitmap bitmap) {
        offsetX = (viewWidth - bitmap.getWidth()) / 2;
        if (offsetX <= 0) {
            offsetX = 0;
        }
        offsetY = (viewHeight - bitmap.getHeight()) / 2;
    }
}
