/*
 * Draws a layered scene from Data: a background and a list of Foreground layers. Each layer's
 * bitmap is looked up by name in bitmaps, and each layer is drawn with the blend mode and opacity
 * from its overlay. Locked layers use their stored matrix. Unlocked layers use the shared matrix,
 * which touch drags, pinch-scales and rotates. Until the first touch event, resetMatrix keeps
 * reloading that matrix from each layer's stored values. updatePaints must run again whenever the
 * foreground list changes, because onDraw indexes overlayPaints by layer position.
 */
package app.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.selnedex.photoeffectshattering.R;

import j.p.home.zoo.Background;
import j.p.home.zoo.Data;
import j.p.home.zoo.Foreground;

import java.util.ArrayList;
import java.util.HashMap;

public class SceneView extends View implements View.OnTouchListener {

    /**
     * Set during onDraw to the bitmap of the last unlocked layer drawn (background type 0), or of
     * the last sticker_type 0 layer (type 1). In type 1 it is blended with the background.
     */
    public Bitmap activeBitmap;
    public HashMap<String, Bitmap> bitmaps;
    public Data data;
    /**
     * backgroundPaint carries the background's blend mode and opacity when it is composited in
     * type 1.
     */
    public Paint backgroundPaint, borderPaint;
    /**
     * Holds one paint per foreground layer, at the same index as the layer in
     * data.getForeground().
     */
    public Paint[] overlayPaints;
    /**
     * Matrix for every unlocked layer. After the first touch, all unlocked layers share the
     * gesture-edited values.
     */
    public Matrix matrix = new Matrix();
    /**
     * Scratch matrix, reloaded from each locked layer's stored values just before that layer is
     * drawn.
     */
    public Matrix lockedMatrix = new Matrix();
    /**
     * Snapshot taken when a gesture starts. Each move rebuilds matrix from this snapshot, so the
     * change is measured from the gesture's start rather than added up event by event.
     */
    public Matrix savedMatrix = new Matrix();

    /**
     * These are the values of touchMode: 0 for no gesture, 1 for a one-finger drag, and 2 for a
     * two-finger scale and rotate.
     */
    int NONE = 0;
    int DRAG = 1;
    int ZOOM = 2;
    public int touchMode = 0;
    /**
     * Position of the first finger at ACTION_DOWN; drag offsets are measured from it.
     */
    public PointF downPoint = new PointF();
    /**
     * Midpoint of the two fingers, used as the pivot for scaling.
     */
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down. ZOOM is entered only when it is above 10,
     * so the scale divisor is never near zero.
     */
    public float initialDistance = 1f;
    public float initialAngle = 0f;
    public float currentAngle = 0f;
    /**
     * Non-null only after a second finger has gone down in the current gesture; it is used as the
     * flag that allows rotation.
     */
    public float[] pointerCoords = null;
    /**
     * While true, onDraw loads each unlocked layer's stored matrix into matrix. The first touch
     * event sets it to false.
     */
    public boolean resetMatrix = true;

    public SceneView(Context context, HashMap<String, Bitmap> bitmaps, Data data) {
        super(context);
        // All drawing goes through a software layer, so the blend modes are applied by the
        // software renderer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.bitmaps = bitmaps;

        this.data = data;

        backgroundPaint = new Paint();

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(2);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(getResources().getColor(R.color.centerColor));

        // The list index is the overlay type: 0 is null, which means default drawing, and then
        // DARKEN at 1 through CLEAR at 18. That makes 19 entries, so a type outside 0 to 18 throws
        // in get().
        xfermodes.add(null);
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.DST));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        xfermodes.add(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // Must come after the list is filled, because updatePaints looks up modes in it by type.
        updatePaints();
        setOnTouchListener(this);
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor adds to it.
     */
    public ArrayList<PorterDuffXfermode> xfermodes = new ArrayList<>();

    /**
     * Rebuilds the paint array to the current layer count. Layers without an overlay get a plain
     * paint, and onDraw skips those layers anyway.
     */
    public void updatePaints(){
        overlayPaints = new Paint[data.getForeground().size()];
        for (int i = 0; i < data.getForeground().size(); i++) {
            Foreground l = (Foreground) data.getForeground().get(i);
            overlayPaints[i] = new Paint();
            if(l.getOverlay()!=null)
            {
                overlayPaints[i].setXfermode(xfermodes.get(l.getOverlay().getType()));
                // Converts process from a percentage to an alpha from 0 to 255: 50 becomes
                // round(127.5), which is 128, and 100 becomes 255.
                overlayPaints[i].setAlpha(Math.round(l.getOverlay().getProcess()/100f*255));
            }
        }
        invalidate();
    }

    /**Determine the space between the first two finger
     */
    public final float spacing(MotionEvent event) {
        // Needs at least two pointers. For example, fingers at (0,0) and (30,40) give 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**Calculate the degree to be rotated by the second finger
     */
    public final float angleBetween(MotionEvent event){
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        // The result is in degrees from -180 to 180. Pointers at (10,10) and (0,0) give a delta of
        // (10,10), which is 45 degrees.
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);}

    @Override
    public void onDraw(Canvas canvas) {
        // In type 0, the background goes first and the layers are drawn over it. In type 1,
        // sticker_type 0 and 2 layers go first, then an offscreen blend of activeBitmap with the
        // background, then sticker_type 1 layers on top.
        Background l = data.getBackground();
        if (l.getType() == 0) {
            if (bitmaps.get(l.getName()) != null) {
                canvas.drawBitmap(bitmaps.get(l.getName()), 0, 0, null);
            }
            for (int i = 0; i < data.getForeground().size(); i++) {
                Foreground layer = (Foreground) data.getForeground().get(i);
                // Layers with no overlay, or with a lock value other than 0 or 1, are not drawn.
                if (layer.getOverlay() != null)
                    if (layer.getLock() == 0) {
                        // Each unlocked layer reloads its own stored matrix until the first touch.
                        // After that, every unlocked layer is drawn with the single touch-edited
                        // matrix.
                        if (resetMatrix) {
                            matrix.setValues(layer.getMatrix());
                        }
                        if (bitmaps.get(layer.getName()) != null) {
                            activeBitmap = bitmaps.get(layer.getName());
                            canvas.drawBitmap(bitmaps.get(layer.getName()), matrix, overlayPaints[i]);
                        }
                    } else if (layer.getLock() == 1) {
                        lockedMatrix.setValues(layer.getMatrix());
                        if (bitmaps.get(layer.getName()) != null) {
                            canvas.drawBitmap(bitmaps.get(layer.getName()), lockedMatrix, overlayPaints[i]);
                        }
                    }
            }
        } else if (l.getType() == 1) {
            for (int i = 0; i < data.getForeground().size(); i++) {
                Foreground layer = (Foreground) data.getForeground().get(i);
                if (layer.getOverlay() != null) {
                    if (layer.getSticker_type() == 0) {
                        this.activeBitmap = bitmaps.get(layer.getName());
                        if (layer.getLock() == 0) {
                            if (resetMatrix) {
                                matrix.setValues(layer.getMatrix());
                            }
                            if (bitmaps.get(layer.getName()) != null) {
                                canvas.drawBitmap(bitmaps.get(layer.getName()), matrix, overlayPaints[i]);
                            }
                        } else if (layer.getLock() == 1) {
                            lockedMatrix.setValues(layer.getMatrix());
                            if (bitmaps.get(layer.getName()) != null) {
                                canvas.drawBitmap(bitmaps.get(layer.getName()), lockedMatrix, overlayPaints[i]);
                            }
                        }
                    } else if (layer.getSticker_type() == 2) {
                        if (layer.getLock() == 0) {
                            if (resetMatrix) {
                                matrix.setValues(layer.getMatrix());
                            }
                            if (bitmaps.get(layer.getName()) != null) {
                                canvas.drawBitmap(bitmaps.get(layer.getName()), matrix, overlayPaints[i]);
                            }
                        } else if (layer.getLock() == 1) {
                            lockedMatrix.setValues(layer.getMatrix());
                            if (bitmaps.get(layer.getName()) != null) {
                                canvas.drawBitmap(bitmaps.get(layer.getName()), lockedMatrix, overlayPaints[i]);
                            }
                        }
                    }
                }
            }
            // A new offscreen bitmap the size of the background is allocated on every draw, so the
            // blend only affects the active bitmap and the background.
            if (bitmaps.get(l.getName()) != null) {
                Bitmap overlay = Bitmap.createBitmap(bitmaps.get(l.getName()).getWidth(), bitmaps.get(l.getName()).getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(overlay);
                c.drawColor(Color.TRANSPARENT);
                if (activeBitmap != null) {
                    // Drawn with the shared matrix: the last unlocked layer's stored values or the
                    // touch-edited ones, never lockedMatrix.
                    c.drawBitmap(activeBitmap, matrix, null);
                }
                // The background is drawn onto the active bitmap with its own blend mode and
                // opacity. A type 1 background must therefore have a non-null overlay.
                backgroundPaint.setXfermode(xfermodes.get(l.getOverlay().getType()));
                backgroundPaint.setAlpha(Math.round(l.getOverlay().getProcess()/100f*255));
                if (bitmaps.get(l.getName()) != null) {
                    c.drawBitmap(bitmaps.get(l.getName()), 0, 0, backgroundPaint);
                }
                canvas.drawBitmap(overlay, 0, 0, null);
            }

            // A separate pass, so sticker_type 1 layers sit above the blended background.
            for (int i = 0; i < data.getForeground().size(); i++) {
                Foreground layer = (Foreground) data.getForeground().get(i);
                if (layer.getSticker_type() == 1) {
                    if (layer.getOverlay() != null)
                    {
                        if (layer.getLock() == 0) {
                            if (resetMatrix) {
                                matrix.setValues(layer.getMatrix());
                            }
                            if (bitmaps.get(layer.getName()) != null) {
                                canvas.drawBitmap(bitmaps.get(layer.getName()), matrix, overlayPaints[i]);
                            }
                        } else if (layer.getLock() == 1) {
                            lockedMatrix.setValues(layer.getMatrix());
                            if (bitmaps.get(layer.getName()) != null) {
                                canvas.drawBitmap(bitmaps.get(layer.getName()), lockedMatrix, overlayPaints[i]);
                            }
                        }
                    }
                }
            }
        }
        Bitmap current = activeBitmap;
        super.onDraw(canvas);
    }

    /**Touch processing.
     *Drags, pinch-zooms and rotates the matrix of the unlocked layers.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The mask strips the pointer index from the action, so second-finger down and up events
        // match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Captures the starting matrix and the first finger's position, and clears any
                // rotation state left from an earlier gesture.
                savedMatrix.set(matrix);
                downPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                pointerCoords = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                initialDistance = spacing(event);

                // Fingers 10 pixels apart or closer stay in DRAG mode, which avoids an unstable
                // scale ratio.
                if (initialDistance > 10f) {
                    savedMatrix.set(matrix);
                    midPoint.set(
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                    );
                    touchMode = ZOOM;
                }

                // Recorded even when ZOOM was not entered, but rotation is only applied in ZOOM
                // mode.
                pointerCoords = new float[4];
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                initialAngle = angleBetween(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. Moves are ignored until a new first-finger
                // down.
                touchMode = NONE;
                pointerCoords = null;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    // Gives the total offset from the down point: moving from (100,100) to
                    // (130,90) translates the saved matrix by (30,-10).
                    matrix.set(savedMatrix);
                    float x = event.getX() - downPoint.x;
                    float y = event.getY() - downPoint.y;
                    matrix.postTranslate(x, y);
                }

                else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);

                    if (newDistance > 10f) {
                        matrix.set(savedMatrix);
                        // The ratio of current to starting spacing: spreading the fingers from 100
                        // to 150 scales by 1.5 around the midpoint.
                        float scale = newDistance / initialDistance;
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);

                    }
                    // Rotates either with two fingers once the second finger's state exists, or
                    // with three fingers. angleDiff is measured from initialAngle, the angle when
                    // the second finger went down.
                    if ((pointerCoords != null && event.getPointerCount() == 2) || event.getPointerCount() == 3) {
                        currentAngle = angleBetween(event);
                        float angleDiff = (currentAngle - initialAngle);
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float scale = values[Matrix.MSCALE_X];
                        float transX = values[2];
                        float transY = values[5];
                        // The pivot is the matrix translation plus half the view size times
                        // MSCALE_X. getWidth() / 2 is integer division, so a width of 1081 at
                        // scale 1 gives 540.
                        float px = getWidth() / 2 * scale;
                        float py = getHeight() / 2 * scale;
                        matrix.postRotate(angleDiff, transX + px, transY + py);

                    }
                }
                break;
        }
        // Any touch event stops onDraw from reloading the stored layer matrices, so gesture
        // changes persist. Nothing in this class sets it back to true.
        resetMatrix = false;
        invalidate();
        // Returning true consumes the down event, which keeps the later move and up events of the
        // gesture coming to this view.
        return true;
    }
}
