/*
 * Custom view that draws a photo through a touch-controlled matrix and blends optional layers over
 * it. One finger drags the photo, two fingers scale and rotate it relative to values saved when
 * the gesture began, and every handled event invalidates the view. onDraw picks one of three layer
 * stacks depending on which bitmaps are set, using the Porter-Duff paints built in the
 * constructor. Every layer other than the source is drawn at the view origin, so only the source
 * follows touch.
 */
package app.effect.ui;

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

    public class EditCanvasView extends View implements View.OnTouchListener {
        /**
         * Sets how far the enlarged underlay spreads in onDraw; starts at 8, and
         * IntensitySeekListener sets it to the seek bar progress plus one.
         */
        public int blurLevel;
        /**
         * Touch handling runs only while this is non-zero, yet events are still consumed when it
         * is zero.
         */
        public int interactive;

        /**
         * Must be set whenever underlayBitmap is, since the layered branch of onDraw uses it
         * without a null check.
         */
        public Bitmap maskBitmap;

        public Bitmap overlayBitmap;

        public Paint overlayPaint;
        public Paint addPaint;
        public Paint multiplyPaint;

        public Bitmap underlayBitmap;
        public Bitmap sourceBitmap;

        /**
         * Start values of a two-finger gesture: pointer angle, pointer distance and their midpoint
         * when the second finger went down; savedMatrix holds the transform at that moment, or at
         * the first touch for a drag.
         */
        public float initialAngle;
        public float initialSpan;
        public PointF midPoint;
        public Matrix savedMatrix;
        public PointF startPoint;
        public float[] touchCoords;
        public int touchMode;

        public Matrix transform;
        public int viewHeight;
        public int viewWidth;

        public Paint maskPaint;
        public EditCanvasView(Context mainContext, Bitmap image, int width, int height) {

            super(mainContext);
            this.blurLevel = 8;
            this.savedMatrix = new Matrix();
            this.viewWidth = width;
            this.viewHeight = height;
            this.sourceBitmap = Bitmap.createScaledBitmap(image, width, viewHeight, false);
            this.interactive = 1;
            this.touchMode = 0;
            this.startPoint = new PointF();
            this.midPoint = new PointF();
            this.initialSpan = 1.0F;
            this.initialAngle = 0.0F;
            this.touchCoords = null;
            this.transform = new Matrix();
            this.transform.postTranslate(0.0F, 0.0F);
            // Flag 1 is Paint.ANTI_ALIAS_FLAG; DST_IN keeps what is already drawn only where the
            // mask has coverage, weakened by the paint alpha of 100 out of 255.
            this.maskPaint = new Paint(1);
            this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            this.maskPaint.setAlpha(100);
            this.overlayPaint = new Paint(1);
            this.overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
            this.addPaint = new Paint(1);
            this.addPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            this.multiplyPaint = new Paint(1);
            this.multiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            setOnTouchListener(this);
        }

        public void setOverlayBitmap(Bitmap frame) {
            // The overlay is stretched to the full view size and drawn at the origin, untouched by
            // the transform; passing null removes it.
            if (frame != null) this.overlayBitmap = Bitmap.createScaledBitmap(frame, this.viewWidth, this.viewHeight, false);
            else this.overlayBitmap = null;
            invalidate();
        }

        /**
         * Angle in degrees of the line from pointer 1 to pointer 0, which needs two pointers;
         * pointer 0 at (0,0) and pointer 1 at (100,100) give atan2(-100,-100), or -135 degrees.
         */
        public final float getRotationAngle(MotionEvent mainEvent) {
            double dx = mainEvent.getX(0) - mainEvent.getX(1);
            double dy = mainEvent.getY(0) - mainEvent.getY(1);
            return (float) Math.toDegrees(Math.atan2(dy, dx));
        }

        public final float getPointerDistance(MotionEvent mainEvent) {
            float dx = mainEvent.getX(0) - mainEvent.getX(1);
            float dy = mainEvent.getY(0) - mainEvent.getY(1);
            return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (this.underlayBitmap == null) {
                if (this.overlayBitmap == null) {
                    canvas.drawBitmap(this.sourceBitmap, this.transform, null);
                } else {
                    canvas.drawBitmap(this.sourceBitmap, this.transform, null);
                    canvas.drawBitmap(this.overlayBitmap, 0.0F, 0.0F, null);
                }
            } else {
                // Layered stack: the underlay is cut by the mask with DST_IN, the moved source
                // goes over it, the mask is blended in OVERLAY mode, an enlarged underlay is
                // added, and the mask multiplies the result before the overlay goes on top.
                canvas.drawBitmap(this.underlayBitmap, 0.0F, 0.0F, null);
                canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, this.maskPaint);
                canvas.drawBitmap(this.sourceBitmap, this.transform, null);
                canvas.drawBitmap(maskBitmap, 0.0F, 0.0F, this.overlayPaint);
                // the underlay grows by 13px per blur level and stays centred
                int fixedSize = (15 - 2) * blurLevel;
                // Integer halving of the growth centres the copy: blurLevel 8 gives 104 extra
                // pixels and an offset of -52, while level 9 gives 117 and -58, one pixel off
                // centre.
                float offset = -(float) (fixedSize / 2);
                canvas.drawBitmap(Bitmap.createScaledBitmap(this.underlayBitmap, (this.viewWidth + fixedSize), (this.viewHeight + fixedSize), false), offset, offset, this.addPaint);
                canvas.drawBitmap(Bitmap.createScaledBitmap(maskBitmap, viewWidth, this.viewHeight, false), 0.0F, 0.0F, multiplyPaint);
                if (this.overlayBitmap != null) {
                    canvas.drawBitmap(this.overlayBitmap, 0.0F, 0.0F, null);
                }
            }
            super.onDraw(canvas);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            float newDist;
            if (this.interactive != 0) {
                // touchMode: 1 = drag with one finger, 2 = pinch zoom and rotate
                switch (event.getAction() & 255) {
                    // Codes are MotionEvent actions with the pointer index masked off: 0 down, 1
                    // up, 2 move, 5 another pointer down, 6 a pointer up.
                    case 0:
                        // Each drag move rebuilds the matrix from this saved base plus the total
                        // offset; clearing touchCoords stops rotation left over from an earlier
                        // pinch.
                        this.savedMatrix.set(this.transform);
                        this.startPoint.set(event.getX(), event.getY());
                        this.touchMode = 1;
                        this.touchCoords = null;
                        break;
                    case 1:
                        break;
                    case 2:
                        if (this.touchMode == 1) {
                            this.transform.set(this.savedMatrix);
                            this.transform.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                        } else if (this.touchMode == 2) {
                            newDist = getPointerDistance(event);
                            // Spans of 10 pixels or less are skipped, so a near-zero distance
                            // cannot give an extreme ratio; a start span of 100 and a current one
                            // of 150 scale the source by 1.5 around the saved midpoint.
                            if (newDist > 10.0f) {
                                this.transform.set(this.savedMatrix);
                                float scale = newDist / this.initialSpan;
                                this.transform.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                            }
                            if (!(this.touchCoords == null || event.getPointerCount() != 2)) {
                                // Rotation needs touchCoords set and exactly two pointers; it is
                                // the angle change since the second finger went down, pivoting on
                                // half the view size times matrix entry 0 plus translation entries
                                // 2 and 5.
                                float rotationAngle = getRotationAngle(event) - this.initialAngle;
                                float[] matrixBuffer = new float[9];
                                this.transform.getValues(matrixBuffer);
                                float tx = matrixBuffer[2];
                                float ty = matrixBuffer[5];
                                float sx = matrixBuffer[0];
                                this.transform.postRotate(rotationAngle, (((float) (view.getWidth() / 2)) * sx) + tx, (sx * ((float) (view.getHeight() / 2))) + ty);
                                break;
                            }
                        }
                        break;
                    case 5:
                        this.initialSpan = getPointerDistance(event);
                        // Pinch mode starts only when the fingers are more than 10 pixels apart;
                        // otherwise the mode stays a drag, while start coordinates and angle are
                        // still recorded.
                        if (this.initialSpan > 10.0f) {
                            this.savedMatrix.set(this.transform);
                            this.midPoint.set((event.getX(1) + event.getX(0)) / 2.0f, (event.getY(1) + event.getY(0)) / 2.0f);
                            this.touchMode = 2;
                        }
                        this.touchCoords = new float[4];
                        this.touchCoords[0] = event.getX(0);
                        this.touchCoords[1] = event.getX(1);
                        this.touchCoords[2] = event.getY(0);
                        this.touchCoords[3] = event.getY(1);
                        this.initialAngle = getRotationAngle(event);
                        break;
                    case 6:
                        // Lifting either finger ends the gesture: moves are ignored until a new
                        // first touch saves a fresh base matrix.
                        this.touchMode = 0;
                        this.touchCoords = null;
                        break;
                }
                invalidate();
            }
            return true;
        }
    }
