/*
 * Custom view that stacks up to four bitmaps and lets the user move, pinch-scale and twist one of
 * the two top layers. onDraw paints the base bitmap, then the source bitmap through basePaint,
 * then the image and overlay bitmaps. Each of the last two is drawn through its own matrix,
 * transfer mode and 0–100 opacity. onTouch edits imageMatrix or overlayMatrix in place, depending
 * on selectedLayer, and then invalidates, so the next onDraw shows the change. The image and
 * overlay fields are public and are set from outside.
 */
package app.filter.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

public class BlendOverlayView extends View implements View.OnTouchListener {
	public Bitmap sourceBitmap;
	public Bitmap baseBitmap;

	public Paint overlayPaint;
	public Bitmap imageBitmap;
	public Matrix imageMatrix;
	public PorterDuffXfermode imageXfermode;
	/**
	 * Percent, 0 to 100; onDraw scales it to a Paint alpha of 0 to 255.
	 */
	public int imageOpacity;

	public Paint imagePaint;
	public Bitmap overlayBitmap;

	public Matrix overlayMatrix;
	public PorterDuffXfermode overlayXfermode;
	public int overlayOpacity;

	/**
	 * Snapshot of the edited matrix, taken when a gesture starts. Every move rebuilds the matrix
	 * from it, so offsets and scales are relative to the gesture's start rather than summed per
	 * event.
	 */
	public Matrix savedMatrix = new Matrix();
	public Paint basePaint;
	private static final int MODE_NONE = 0;
	private static final int MODE_DRAG = 1;
	private static final int MODE_ZOOM = 2;
	public int touchMode = MODE_NONE;
	public PointF startPoint = new PointF();
	public PointF midPoint = new PointF();
	public float startSpread = 1.0f;
	public float startAngle = 0.0f;
	public float currentAngle = 0.0f;
	public float[] pointerCoords = null;
	/**
	 * 0 turns touch handling off, 2 edits the overlay layer, and any other value edits the image
	 * layer.
	 */
	public int selectedLayer = 0;

	public BlendOverlayView(Context ctx, Bitmap bitmapSrc) {
		super(ctx);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		sourceBitmap = bitmapSrc;
		overlayPaint = new Paint();
		overlayMatrix = new Matrix();
		imagePaint = new Paint();
		imageMatrix = new Matrix();
		basePaint = new Paint();
		basePaint.setAlpha(255);
		baseBitmap = bitmapSrc;
		setOnTouchListener(this);
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawBitmap(baseBitmap, 0, 0, null);
		canvas.drawBitmap(sourceBitmap, 0, 0, basePaint);

		if (imageBitmap != null) {
			imagePaint.setXfermode(imageXfermode);
			// For example, an opacity of 50 gives round(0.5 * 255) = 128.
			imagePaint.setAlpha(Math.round(imageOpacity / 100.0f * 255));
			canvas.drawBitmap(imageBitmap, imageMatrix, imagePaint);
		}
		if (overlayBitmap != null) {
			overlayPaint.setXfermode(overlayXfermode);
			overlayPaint.setAlpha(Math.round(overlayOpacity / 100.0f * 255));
			canvas.drawBitmap(overlayBitmap, overlayMatrix, overlayPaint);
		}
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning false leaves the event unconsumed, so it can reach other handlers.
		if (selectedLayer == 0)
			return false;
		// Layer 2 moves the overlay bitmap, any other layer the image bitmap
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				if (selectedLayer == 2) {
					savedMatrix.set(overlayMatrix);
				} else {
					savedMatrix.set(imageMatrix);
				}
				startPoint.set(event.getX(), event.getY());
				touchMode = MODE_DRAG;
				pointerCoords = null;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touchMode = MODE_NONE;
				pointerCoords = null;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				startSpread = spacingBetween(event);
				if (startSpread > 10.0f) {
					if (selectedLayer == 2) {
						savedMatrix.set(overlayMatrix);
					} else {
						savedMatrix.set(imageMatrix);
					}
					midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
					touchMode = MODE_ZOOM;
				}
				pointerCoords = new float[4];
				pointerCoords[0] = event.getX(0);
				pointerCoords[1] = event.getX(1);
				pointerCoords[2] = event.getY(0);
				pointerCoords[3] = event.getY(1);
				startAngle = angleBetween(event);
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchMode == MODE_DRAG) {
					if (selectedLayer == 2) {
						overlayMatrix.set(savedMatrix);
					} else {
						imageMatrix.set(savedMatrix);
					}
					// Total offset since ACTION_DOWN, applied to the saved matrix. A finger that
					// went down at (100, 100) and is now at (130, 90) moves the layer by (30,
					// -10).
					float offsetX = event.getX() - startPoint.x;
					float offsetY = event.getY() - startPoint.y;
					if (selectedLayer == 2) {
						overlayMatrix.postTranslate(offsetX, offsetY);
					} else {
						imageMatrix.postTranslate(offsetX, offsetY);
					}
				} else if (touchMode == MODE_ZOOM) {
					float currentSpread = spacingBetween(event);
					if (currentSpread > 10.0f) {
						if (selectedLayer == 2) {
							overlayMatrix.set(savedMatrix);
						} else {
							imageMatrix.set(savedMatrix);
						}
						// Ratio of the current finger distance to the starting one. A spread of
						// 200 px at the start and 300 px now scales by 1.5 about the initial
						// midpoint.
						float scaleFactor = currentSpread / startSpread;
						if (selectedLayer == 2) {
							overlayMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
						} else {
							imageMatrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
						}
					}
					if (pointerCoords != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {
						currentAngle = angleBetween(event);
						// Rotation is the change in finger angle since the second pointer went
						// down. It pivots on a point built from the matrix's translation (entries
						// 2 and 5) plus half the view size times its first scale entry.
						float angleDelta = currentAngle - startAngle;
						float[] matrixValues = new float[9];
						if (selectedLayer == 2) {
							overlayMatrix.getValues(matrixValues);
						} else {
							imageMatrix.getValues(matrixValues);
						}
						float centerX = matrixValues[2] + getWidth() / 2 * matrixValues[0];
						float centerY = matrixValues[5] + getHeight() / 2 * matrixValues[0];
						if (selectedLayer == 2) {
							overlayMatrix.postRotate(angleDelta, centerX, centerY);
						} else {
							imageMatrix.postRotate(angleDelta, centerX, centerY);
						}
					}
				}
				break;
		}
		invalidate();
		return true;
	}

	public final float spacingBetween(MotionEvent e) {
		float dx = e.getX(0) - e.getX(1);
		float dy = e.getY(0) - e.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	public final float angleBetween(MotionEvent e) {
		return (float) Math.toDegrees(Math.atan2(e.getY(0) - e.getY(1), e.getX(0) - e.getX(1)));
	}
}
