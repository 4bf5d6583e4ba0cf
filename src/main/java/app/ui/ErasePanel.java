/*
 * Shows a source image through an editable alpha mask, and lets touch edit that mask or pan and
 * zoom the view. The mask starts from the overlay bitmap's pixels. onDraw draws the source through
 * matrix, burns the current stroke paths into the mask, then trims the source with the mask using
 * DST_IN. Mode 0 clears the mask along a stroke and mode 1 paints it back, each finished stroke
 * pushing a snapshot to the undo history, while mode 4 drags and pinch-zooms matrix. Every matrix
 * change is passed to the activity's applyMatrix through the listener, and mode is static, so all
 * instances share it.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.selnedex.photoeffectshattering.R;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class ErasePanel extends View
{
    /**
     * 0 erases, 1 restores and 4 pans and zooms; any other value disables both stroke drawing and
     * panning.
     */
    public static int mode;
    /**
     * The undo history holds at most this many mask snapshots.
     */
    private static final int HISTORY_CAPACITY = 10;
    public int viewHeight;
    public int imageHeight;
    public int viewWidth;
    public int imageWidth;
    public float lastX, lastY;
    /**
     * Brush diameter before the zoom correction in onDraw; it also sizes the cursor at this value
     * plus 5.
     */
    public int eraseOffset = 20;
    /**
     * Holds one of the TouchState constants; ZOOM is entered only when a second finger lands more
     * than 5 pixels from the first.
     */
    public int touchState = 0;
    public Context context;
    public Bitmap overlayBitmap;
    public Bitmap sourceBitmap;
    public Bitmap maskBitmap;
    public Paint maskPaint;
    public Paint erasePaint;
    public Paint imagePaint;
    public Paint eraseAltPaint;
    /**
     * Draws straight into maskBitmap, so strokes drawn here change the mask until undone.
     */
    public Canvas maskCanvas;
    /**
     * Maps image coordinates to view coordinates; it starts as a centering translation and is
     * changed by panning and pinching.
     */
    public Matrix matrix;
    public Bitmap cursorBitmap;
    /**
     * Full mask pixel snapshots, one int array per entry; historyIndex points at the one shown
     * now.
     */
    public ArrayList<int[]> history;
    /**
     * Vertical gap of 100 density-independent pixels between the finger and the brush in drawing
     * modes.
     */
    public int statusBarOffset;
    public int[] sourcePixels;
    public int[] maskPixels;
    public Listener listener;
    /**
     * erasePath holds the current mode 0 stroke and eraseAltPath the mode 1 stroke, both in image
     * coordinates.
     */
    public Path erasePath;
    public Path eraseAltPath;

    public ErasePanel(Context context, Bitmap sourceImage, Bitmap overlayImage, int imageWidth, int imageHeight, int viewWidth, int viewHeight, Listener listener)
    {
        super(context);
        this.context = context;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.listener = listener;
        sourceBitmap = sourceImage;
        overlayBitmap = overlayImage;

        erasePath = new Path();
        eraseAltPath = new Path();
        erasePaint = new Paint();
        // CLEAR makes the touched mask pixels transparent, which hides the source there.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setAntiAlias(true);
        erasePaint.setStyle(Style.STROKE);
        erasePaint.setStrokeJoin(Join.ROUND);
        erasePaint.setStrokeCap(Cap.ROUND);
        erasePaint.setStrokeWidth(eraseOffset);
        eraseAltPaint = new Paint();
        // onDraw replaces this transfer mode on every frame: SRC_ATOP in mode 0 and SRC in mode 1.
        eraseAltPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        eraseAltPaint.setAntiAlias(true);
        eraseAltPaint.setStyle(Style.STROKE);
        eraseAltPaint.setStrokeJoin(Join.ROUND);
        eraseAltPaint.setStrokeCap(Cap.ROUND);
        eraseAltPaint.setStrokeWidth(eraseOffset);
        matrix = new Matrix();
        // Integer division centers the image; a 710 by 1000 view with a 500 by 800 image gives a
        // shift of (105, 100).
        this.matrix.postTranslate((this.viewWidth - this.imageWidth) / 2, (this.viewHeight - this.imageHeight) / 2);

        maskPaint = new Paint();
        // DST_IN keeps what is already drawn only where the mask has alpha, scaled by that alpha.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskPaint.setAntiAlias(true);
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);

        // A mutable ARGB_8888 copy is made, so strokes and exports work on this copy rather than
        // the passed bitmap.
        sourceBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);

        maskBitmap = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.save();
        // Opaque white lets the whole source show until the overlay pixels replace it below.
        maskCanvas.drawARGB(255, 255, 255, 255);

        // These arrays are sized from imageWidth and imageHeight, so the source bitmap must have
        // exactly that size for getPixels to fit.
        sourcePixels = new int[this.imageWidth * this.imageHeight];
        sourceBitmap.getPixels(sourcePixels, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        maskPixels = new int[this.imageWidth * this.imageHeight];
        cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.offest);
        // The cursor starts at the image center, although it is drawn in view coordinates.
        cursorPos = new PointF(this.imageWidth / 2, this.imageHeight / 2);
        // historyIndex is already -1 here, because field initializers run before the constructor
        // body; saveHistory then stores the white mask at index 0.
        snapshotMask();
        history = new ArrayList<>();
        saveHistory();
        // The overlay image becomes the initial mask
        int[] pixels = new int[overlayBitmap.getWidth() * overlayBitmap.getHeight()];
        overlayBitmap.getPixels(pixels, 0, overlayBitmap.getWidth(), 0, 0, overlayBitmap.getWidth(), overlayBitmap.getHeight());
        // The entry is appended directly rather than through saveHistory, moving historyIndex from
        // 0 to 1, so undo can go back to the all-white mask. The overlay must be imageWidth by
        // imageHeight, and only its alpha matters under DST_IN.
        ArrayList<int[]> arrayList2 = this.history;
        arrayList2.add(pixels);
        this.historyIndex++;
        this.maskBitmap.setPixels(pixels, 0, this.imageWidth, 0, 0, this.imageWidth, this.imageHeight);
        invalidate();
        // For example, a density of 2.75 gives 275 pixels.
        statusBarOffset = (int) (context.getResources().getDisplayMetrics().density * 100f);
    }
    /**
     * -1 means no snapshot is stored yet.
     */
    public int historyIndex = -1;

    /**
     * Last raw pointer position while panning in mode 4; each move translates by the distance from
     * this point.
     */
    public PointF dragAnchor = new PointF();

    public PointF downPoint = new PointF();

    /**
     * Pinch state taken when the second finger lands: the midpoint, the finger distance and the
     * matrix at that moment. Zooming scales from these rather than from the previous move.
     */
    public PointF pinchCenter = new PointF();
    public float pinchStartDistance = 1f;
    public Matrix savedMatrix = new Matrix();

    public PointF cursorPos;

    /**
     * Horizontal scale of matrix after the last pinch; onDraw divides the stroke width by it when
     * it is above 1.
     */
    public float zoomScale = 1f;

    /**
     * When 10 entries are held, the oldest is dropped and the index steps back. Every entry after
     * the index (steps undone) is discarded before a new one is appended. The index then points at
     * the last entry.
     */
    public void saveHistory()
    {
        // Example: with 10 entries and index 9, dropping entry 0 gives index 8, no entries are
        // trimmed, and the append brings the size back to 10 with index 9.
        if (history.size() >= HISTORY_CAPACITY)
        {
            history.remove(0);
            if (historyIndex > 0)
            {
                historyIndex--;
            }
        }
        if (history != null)
        {
            // Example: size 5 with index 2 removes entries 4 and 3.
            for (int i = history.size() - 1; i > historyIndex; i--)
            {
                history.remove(i);
            }
            int[] pixels = new int[maskBitmap.getWidth() * maskBitmap.getHeight()];
            maskBitmap.getPixels(pixels, 0, maskBitmap.getWidth(), 0, 0, maskBitmap.getWidth(), maskBitmap.getHeight());
            history.add(pixels);
            historyIndex = history.size() - 1;
        }
    }

    /**
     * Steps back one history entry and puts that mask back. The first entry is kept.
     */
    public void undo()
    {
        if (historyIndex > 0)
        {
            showHistory(historyIndex - 1);
        }
    }

    /**
     * Steps forward again over an undone entry.
     */
    public void redo()
    {
        if (historyIndex < history.size() - 1)
        {
            showHistory(historyIndex + 1);
        }
    }

    /**
     * Loads snapshot index into the mask and clears the pending paths; without that reset, onDraw
     * would redraw the last stroke onto the restored mask.
     */
    private void showHistory(int index)
    {
        historyIndex = index;
        maskBitmap.setPixels(history.get(index), 0, imageWidth, 0, 0, imageWidth, imageHeight);
        resetPaths();
        invalidate();
    }

    /**
     * Redraws and passes the matrix object itself to the activity; listener must be a
     * RemoveActivityListener, or the cast throws.
     */
    public final void notifyMatrixChanged()
    {
        invalidate();
        ((RemoveActivityListener) listener).activity.applyMatrix(this.matrix);
    }

    /**
     * Emptying both paths stops onDraw from burning them into the mask again.
     */
    public void resetPaths()
    {
        erasePath.reset();
        eraseAltPath.reset();
    }

    /**
     * Builds an image-sized result that ignores zoom and pan. The source is drawn at the origin,
     * then the mask is drawn with DST_IN, which keeps each pixel only as far as the mask's alpha
     * allows. Erased areas come out transparent.
     */
    public Bitmap exportBitmap()
    {
        Bitmap exportBitmap = Bitmap.createBitmap(
                sourceBitmap.getWidth(),
                sourceBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        Paint exportPaint = new Paint();
        Canvas exportCanvas = new Canvas(exportBitmap);
        exportCanvas.save();
        exportCanvas.drawBitmap(sourceBitmap, 0.0f, 0.0f, exportPaint);
        exportPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        exportCanvas.drawBitmap(maskBitmap, 0.0f, 0.0f, exportPaint);
        return exportBitmap;
    }

    /**
     * Copies the current mask into maskPixels.
     */
    public void snapshotMask()
    {
        maskBitmap.getPixels(
                maskPixels,
                0,
                maskBitmap.getWidth(),
                0,
                0,
                maskBitmap.getWidth(),
                maskBitmap.getHeight()
        );
    }

    /**
     * Returns the distance between the first two pointers, so the event must carry at least two;
     * for example, (0, 0) and (30, 40) give 50.
     */
    public final float spacing(MotionEvent event)
    {
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(deltaY * deltaY + deltaX * deltaX);
    }

    public int getMode()
    {
        return mode;
    }

    // Overridden methods
    @Override
    public void onDraw(Canvas canvas)
    {
        // On each frame the source is drawn through matrix, the pending stroke is burned into the
        // mask, and the mask then trims the source; in drawing modes the cursor goes on top.
        canvas.drawBitmap(sourceBitmap, matrix, imagePaint);
        if (mode == 0 || mode == 1)
        {
            if (mode == 0)
            {
                // In mode 0, eraseAltPath stays empty, so SRC_ATOP draws nothing. In mode 1, SRC
                // writes the paint's default opaque black into the mask, which makes it opaque
                // again and brings the source back.
                eraseAltPaint.setXfermode(
                        new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                );
            }
            else
            {
                eraseAltPaint.setXfermode(
                        new PorterDuffXfermode(PorterDuff.Mode.SRC)
                );
            }

            // Stroke widths are in image pixels, so dividing by the zoom keeps the brush near
            // eraseOffset on screen: 40 at zoom 2 draws 20 image pixels. Zoom below 1 is not
            // corrected.
            float strokeScale = zoomScale > 1.0f ? zoomScale : 1.0f;
            erasePaint.setStrokeWidth(eraseOffset / strokeScale);
            eraseAltPaint.setStrokeWidth(eraseOffset / strokeScale);

            // The whole path since the stroke began is drawn again on every frame; repeated CLEAR
            // or opaque SRC leaves the same mask.
            maskCanvas.drawPath(erasePath, erasePaint);
            maskCanvas.drawPath(eraseAltPath, eraseAltPaint);
        }

        canvas.drawBitmap(maskBitmap, matrix, maskPaint);
        if (mode == 0 || mode == 1)
        {
            // The cursor is centered on cursorPos in view coordinates, not drawn through matrix.
            canvas.drawBitmap(
                    cursorBitmap,
                    cursorPos.x - cursorBitmap.getWidth() / 2,
                    cursorPos.y - cursorBitmap.getHeight() / 2,
                    imagePaint
            );
        }
        super.onDraw(canvas);
    }

    /**
     * Turns touches into strokes in modes 0 and 1, and into panning or pinching in mode 4, and
     * returns true for every event. Stroke points are mapped into image space, while pan and zoom
     * use raw view coordinates.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float touchX = event.getX();
        float touchY = event.getY();
        int currentMode = mode;

        // Draw above the finger so the touched area stays visible
        if (currentMode == 0 || currentMode == 1)
        {
            // For example, a touch at y 900 with a 275 pixel offset puts the brush at y 625.
            touchY -= statusBarOffset;
        }

        if (currentMode == 0 || currentMode == 1)
        {
            // The cursor follows the shifted point in view coordinates.
            cursorPos.x = touchX;
            cursorPos.y = touchY;
        }

        // Convert view coordinates to image coordinates
        if (currentMode != 4)
        {
            float[] values = new float[9];
            matrix.getValues(values);
            // Mapping an empty rect at the origin yields the matrix translation, so with a shift
            // of 105 and scale 2, a touch at x 305 maps to image x 100. Only the x scale is read,
            // which assumes the same scale on both axes.
            float scale = values[Matrix.MSCALE_X];
            RectF bounds = new RectF();
            matrix.mapRect(bounds);
            touchX = (touchX - bounds.left) / scale;
            touchY = (touchY - bounds.top) / scale;
        }

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // savedMatrix and downPoint are taken in every mode, and one finger always starts
                // in DRAG.
                savedMatrix.set(matrix);
                downPoint.set(event.getX(), event.getY());
                touchState = TouchState.DRAG;
                currentMode = mode;

                if (currentMode == 0 || currentMode == 1)
                {
                    // A new stroke discards any earlier path, and only the path for the current
                    // mode gets the starting point.
                    erasePath.reset();
                    eraseAltPath.reset();
                    if (mode == 0)
                    {
                        erasePath.moveTo(touchX, touchY);
                    }
                    else
                    {
                        eraseAltPath.moveTo(touchX, touchY);
                    }
                    lastX = touchX;
                    lastY = touchY;
                }
                else if (currentMode == 4)
                {
                    // The anchor uses the raw view position, because mode 4 skips the mapping into
                    // image space.
                    dragAnchor.x = event.getX();
                    dragAnchor.y = event.getY();
                }
                invalidate();
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN:
            {
                pinchStartDistance = spacing(event);
                // Fingers 5 pixels apart or closer do not start a pinch, so the later ratio never
                // divides by a distance of 5 or less.
                if (pinchStartDistance > 5.0f)
                {
                    savedMatrix.set(matrix);
                    pinchCenter.set(
                            (event.getX(0) + event.getX(1)) / 2.0f,
                            (event.getY(0) + event.getY(1)) / 2.0f
                    );
                    touchState = TouchState.ZOOM;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends every gesture; the remaining finger does nothing
                // until a new ACTION_DOWN.
                touchState = TouchState.NONE;
                break;

            case MotionEvent.ACTION_UP:
            {
                currentMode = mode;
                if (currentMode == 0 || currentMode == 1)
                {
                    if (currentMode == 0)
                    {
                        // Ends the stroke at the last accepted point, burns it into the mask and
                        // records a snapshot, so each finished stroke is one undo step.
                        erasePath.lineTo(lastX, lastY);
                    }
                    else
                    {
                        eraseAltPath.lineTo(lastX, lastY);
                    }
                    maskCanvas.drawPath(erasePath, erasePaint);
                    maskCanvas.drawPath(eraseAltPath, eraseAltPaint);
                    saveHistory();
                }

                // applyMatrix is called with null first, and then with the matrix through
                // notifyMatrixChanged.
                if (listener != null)
                {
                    ((RemoveActivityListener) listener).activity.applyMatrix(null);
                }

                notifyMatrixChanged();
                // The paths are cleared only after the snapshot, so the next frame does not draw
                // the finished stroke again.
                resetPaths();
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                if (touchState == TouchState.DRAG)
                {
                    currentMode = mode;
                    if (currentMode == 0 || currentMode == 1)
                    {
                        // Moves under 4 image pixels on both axes are skipped and leave lastX and
                        // lastY unchanged.
                        float deltaX = Math.abs(touchX - lastX);
                        float deltaY = Math.abs(touchY - lastY);
                        if (deltaX >= 4.0f || deltaY >= 4.0f)
                        {
                            if (mode == 0)
                            {
                                // The last point is the control point and the midpoint is the end,
                                // which smooths the curve; going from (10, 10) to (20, 14) ends
                                // the segment at (15, 12).
                                erasePath.quadTo(lastX, lastY,
                                        (touchX + lastX) / 2.0f,
                                        (touchY + lastY) / 2.0f);
                            }
                            else
                            {
                                eraseAltPath.quadTo(lastX, lastY,
                                        (touchX + lastX) / 2.0f,
                                        (touchY + lastY) / 2.0f);
                            }
                            lastX = touchX;
                            lastY = touchY;
                        }
                    }
                    else if (currentMode == 4)
                    {
                        // Pans by the raw distance since the previous event, then moves the
                        // anchor, so no distance is applied twice.
                        PointF delta = new PointF(
                                event.getX() - dragAnchor.x,
                                event.getY() - dragAnchor.y
                        );
                        matrix.postTranslate(delta.x, delta.y);
                        dragAnchor.x = event.getX();
                        dragAnchor.y = event.getY();
                    }
                    // The change is reported on every move, even in modes that changed nothing.
                    notifyMatrixChanged();
                }
                else if (touchState == TouchState.ZOOM && mode == 4)
                {
                    float newDistance = spacing(event);
                    if (newDistance > 5.0f)
                    {
                        // The scale is always applied to the matrix saved when the pinch began, so
                        // a start distance of 200 and a current distance of 300 give 1.5 overall
                        // rather than compounding on each move.
                        matrix.set(savedMatrix);
                        float scaleRatio = newDistance / pinchStartDistance;
                        matrix.postScale(scaleRatio, scaleRatio, pinchCenter.x, pinchCenter.y);
                        float[] zoomValues = new float[9];
                        matrix.getValues(zoomValues);
                        // Only mode 4 pinches update this value.
                        zoomScale = zoomValues[Matrix.MSCALE_X];
                    }
                    notifyMatrixChanged();
                }
                break;
            }
        }
        return true;
    }

    /**
     * Sets the brush width and rebuilds the cursor as a square of offset plus 5 pixels, 25 for an
     * offset of 20. onDraw later adjusts the width for zoom, and any pending stroke is dropped.
     */
    public void setEraseOffset(int offset)
    {
        eraseOffset = offset;
        erasePaint.setStrokeWidth(offset);
        eraseAltPaint.setStrokeWidth(offset);
        Bitmap decoded = BitmapFactory.decodeResource(getResources(), R.drawable.offest);
        cursorBitmap = Bitmap.createScaledBitmap(decoded, offset + 5, offset + 5, false);
        erasePath.reset();
        resetPaths();
        invalidate();
    }

    /**
     * Changes the static mode for every instance, drops any pending stroke and copies the mask
     * into maskPixels; in drawing modes it also rebuilds the cursor at eraseOffset plus 5.
     */
    public void setMode(int newMode)
    {
        mode = newMode;
        resetPaths();
        snapshotMask();
        if (mode == 0 || mode == 1)
        {
            Bitmap decoded = BitmapFactory.decodeResource(getResources(), R.drawable.offest);
            cursorBitmap = Bitmap.createScaledBitmap(decoded, eraseOffset + 5, eraseOffset + 5, false);
        }
        invalidate();
    }

    // Listener interface
    public interface Listener {}

    /**
     * Gesture states for touchState: idle, one-finger drag and two-finger pinch.
     */
    private static class TouchState
    {
        static final int NONE = 0;
        static final int DRAG = 1;
        static final int ZOOM = 2;
    }
}
