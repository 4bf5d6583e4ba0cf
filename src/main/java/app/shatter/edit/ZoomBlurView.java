/*
 * Draws a square of side size in two layers. The bottom layer is the setImage bitmap stretched to
 * size by size and blurred with RenderScript's intrinsic blur. The top layer is the constructor's
 * bitmap, fitted into the square, which touch can drag, pinch-scale and rotate. The top layer's
 * placement lives in imageMatrix, and savedMatrix keeps its state from when the gesture began.
 * Each move is applied to that snapshot rather than added up. setBlurLevel and setImage share
 * blurRadius, so a level set before any image is used once the image arrives.
 */
package app.shatter.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.MotionEvent;
import android.view.View;

public class ZoomBlurView extends View implements View.OnTouchListener {

	public Matrix savedMatrix = new Matrix();
	public float startDistance;

	/**
	 * 0 means no gesture, 1 a one-finger drag and 2 a two-finger pinch; onTouch switches its move
	 * handling on this.
	 */
	public int gestureMode;
	public PointF startPoint;
	public PointF pivotPoint;

	public Bitmap scaledBitmap;
	public Paint paint;
	public Matrix imageMatrix;

	public int size;
	public float startAngle;
	/**
	 * Only whether this is null is read; a non-null value marks that a second finger touched down
	 * during the current gesture.
	 */
	public float[] touchPoints;
	public int blurRadius = 0;
	public Context context;
	/**
	 * When 0, onTouch returns false at once and the view ignores gestures.
	 */
	public int touchEnabled = 1;

	public Bitmap sourceBitmap;
	public Bitmap blurredBitmap;

	public ZoomBlurView(Context context, Bitmap bitmap, int size) {
		super(context);
		this.context = context;
		gestureMode = 0;
		startPoint = new PointF();
		pivotPoint = new PointF();
		startDistance = 1.0f;
		startAngle = 0.0f;
		touchPoints = null;
		this.size = size;
		// The longer side is scaled to size and the other is centred. For example, with size 720
		// and a 1000x2000 bitmap, the result is 360x720 and the x offset is 360 - 180 = 180.
		if (bitmap.getHeight() > bitmap.getWidth()) {
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.size * bitmap.getWidth() / bitmap.getHeight(), this.size, false);
			float ox = (float) ((size / 2) - (scaledBitmap.getWidth() / 2));
			imageMatrix = new Matrix();
			imageMatrix.postTranslate(ox, 0.0f);
		} else {
			scaledBitmap = Bitmap.createScaledBitmap(bitmap, this.size, this.size * bitmap.getHeight() / bitmap.getWidth(), false);
			float oy = (float) ((size / 2) - (scaledBitmap.getHeight() / 2));
			imageMatrix = new Matrix();
			imageMatrix.postTranslate(0.0f, oy);
		}
		paint = new Paint();
		paint.setAlpha(255);
		setOnTouchListener(this);
	}

	private Bitmap getBlurOut() {
		Bitmap newImg = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		// A new RenderScript context and new allocations are made on each call, and the context is
		// destroyed once the result is copied out.
		RenderScript rs = RenderScript.create(context);
		Allocation in = Allocation.createFromBitmap(rs, sourceBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
		Allocation out = Allocation.createFromBitmap(rs, newImg);
		ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, in.getElement());
		// ScriptIntrinsicBlur accepts a radius greater than 0 and at most 25; other values make
		// setRadius throw.
		theIntrinsic.setRadius(blurRadius);
		theIntrinsic.setInput(in);
		theIntrinsic.forEach(out);
		out.copyTo(newImg);
		rs.destroy();
		return newImg;
	}

	public void setBlurLevel(int level) {
		// Level 0 gives radius 1, so any level of 0 or more blurs. Only a level of -1 or lower
		// uses the unblurred source, and with no image yet the blurred layer is cleared.
		blurRadius = level + 1;
		if (sourceBitmap == null)
			blurredBitmap = null;
		else if (blurRadius > 0)
			blurredBitmap = getBlurOut();
		else
			blurredBitmap = sourceBitmap;
		invalidate();
	}

	public void setImage(Bitmap bitmap) {
		// The image is stretched to a square whatever its aspect ratio, unlike the fitted top
		// layer.
		sourceBitmap = Bitmap.createScaledBitmap(bitmap, this.size, this.size, false);
		if (blurRadius > 0)
			blurredBitmap = getBlurOut();
		else
			blurredBitmap = sourceBitmap;
		invalidate();
	}

	public final float getAngle(MotionEvent motionEvent) {
		// Gives the direction of the line from pointer 1 to pointer 0 in degrees, from -180 to
		// 180; the event must have at least two pointers.
		return (float) Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
	}

	public final float getSpacing(MotionEvent motionEvent) {
		float x = motionEvent.getX(0) - motionEvent.getX(1);
		float y = motionEvent.getY(0) - motionEvent.getY(1);
		return (float) Math.sqrt((double) ((y * y) + (x * x)));
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The blurred layer is drawn only after setImage has run; the top layer is always drawn
		// over it through imageMatrix.
		if (sourceBitmap != null) {
			canvas.drawBitmap(blurredBitmap, 0.0f, 0.0f, null);
		}
		canvas.drawBitmap(scaledBitmap, imageMatrix, paint);
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (touchEnabled == 0) {
			return false;
		}
		// Masking with 255 removes the pointer index bits, leaving MotionEvent's down (0), up (1),
		// move (2), pointer-down (5) and pointer-up (6) codes.
		switch (event.getAction() & 255) {
			case 0:
				savedMatrix.set(imageMatrix);
				startPoint.set(event.getX(), event.getY());
				gestureMode = 1;
				touchPoints = null;
				break;
			case 1:
				gestureMode = 0;
				touchPoints = null;
				break;
			case 2:
				// A drag resets to the snapshot and translates by the total offset. A touch at
				// (100,100) that moves to (130,90) shifts the layer by (30,-10) from where it
				// started.
				if (gestureMode == 1) {
					imageMatrix.set(savedMatrix);
					imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);


				} else if (gestureMode == 2) {
					float newDistance = getSpacing(event);
					// Finger gaps of 10 px or less are skipped, so a near-zero distance cannot
					// produce extreme scales. With a start distance of 200 and a new one of 300,
					// the scale is 1.5 about the midpoint from the second finger's touchdown.
					if (newDistance > 10.0f) {
						imageMatrix.set(savedMatrix);
						float scale = newDistance / startDistance;
						Matrix matrix2 = imageMatrix;
						PointF pointF = pivotPoint;
						matrix2.postScale(scale, scale, pointF.x, pointF.y);

					}
					// The rotation turns by the change in finger angle since pointer-down, about a
					// point built from the matrix's translation plus half the view size times its
					// x scale factor.
					if ((touchPoints != null && event.getPointerCount() == 2) || event.getPointerCount() == 3) {
						float newAngle = getAngle(event) - startAngle;
						float[] f = new float[9];
						imageMatrix.getValues(f);
						imageMatrix.postRotate(newAngle, f[2] + ((float) (getWidth() / 2)) * f[0], f[5] + ((float) (getHeight() / 2)) * f[0]);
					}
				}
				break;
			case 5:
				// Pinch mode and a new snapshot start only when the fingers are more than 10 px
				// apart. The start angle and touch points are recorded either way.
				startDistance = getSpacing(event);
				if (startDistance > 10.0f) {
					savedMatrix.set(imageMatrix);
					pivotPoint.set((event.getX(0) + event.getX(1)) / 2.0f, (event.getY(0) + event.getY(1)) / 2.0f);
					gestureMode = 2;

				}

				touchPoints = new float[4];
				touchPoints[0] = event.getX(0);
				touchPoints[1] = event.getX(1);
				touchPoints[2] = event.getY(0);
				touchPoints[3] = event.getY(1);
				startAngle = getAngle(event);
				break;
			case 6:
				// Lifting any finger ends the gesture, so the remaining finger does not drag until
				// a new down event.
				gestureMode = 0;
				touchPoints = null;
				break;
		}
		// The view is redrawn after every event it handles, and returning true consumes the event.
		invalidate();
		return true;
	}
}
