/*
 * Draws one bitmap through imageMatrix and lets the user drag it with one finger and scale and
 * rotate it with two. At the start of each gesture, imageMatrix is copied into matrix. Every move
 * then rebuilds imageMatrix from that copy plus the total change since the start, so small steps
 * do not pile up. Touches are ignored while isForUserImageSelected is 0, and setColorFilter
 * changes the paint the bitmap is drawn with.
 */
package app.editor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public class TouchImageView extends View implements View.OnTouchListener
{
    public Bitmap bitmap;
    public Matrix imageMatrix;
	//matrix saved at the start of a gesture
	public Matrix matrix = new Matrix();
	/**
	 * Any non-zero value enables touch handling, and 0 disables it.
	 */
	public int isForUserImageSelected = 1;
	
    // touch modes: nothing, dragging with one finger, scaling and rotating with two
    static final int NONE = 0;
    static final int SELECTED = 1;
    static final int ZOOM = 2;
    public int touchMode = NONE;
 
 
    // remember some things for zooming
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDistance = 1f;
    public float startAngle = 0;
    public float[] pointerCoords = null;
 
    public TouchImageView(Context context, Bitmap img, int screenHeight)
    {
        super(context);
        
        // Scales to screenHeight tall while keeping the aspect ratio. A 1000x2000 image with
        // screenHeight 1280 becomes 640x1280.
        img = Bitmap.createScaledBitmap(img, img.getWidth()*screenHeight/img.getHeight(), screenHeight, false);
		/////////////////////////////////////////
		//CORRECT THE POSITION				
		imageMatrix = new Matrix();
		// The shift is half of screenHeight minus half the scaled width. For the example above,
		// that is 640 - 320 = 320 px.
		int xTranslation = screenHeight/2 - (int)img.getWidth()/2;
        imageMatrix.postTranslate(xTranslation,0);
        
		bitmap = img;
		this.setOnTouchListener(this);
    }
 
	@Override 
    public boolean onTouch(View v, MotionEvent rawEvent)
    {
    	// When disabled, the event is still consumed below but changes nothing.
    	if(isForUserImageSelected != 0)
    	{
			int action = rawEvent.getAction();
			int actionMasked = action & MotionEvent.ACTION_MASK;

			if (actionMasked == MotionEvent.ACTION_DOWN)
			{
				//ON A STRAIGHT PRESS, INITIATE TRANSLATE MATRIX VALUES
				matrix.set(imageMatrix);
				startPoint.set(rawEvent.getX(), rawEvent.getY());
				touchMode = SELECTED;
				// Clears the rotation data so a one-finger drag never rotates.
				pointerCoords = null;
			}
			else if (actionMasked == MotionEvent.ACTION_POINTER_DOWN)
			{
				//ON THE SECOND POINTER, INITIATE SCALING AND ROTATION
				////////////////////////////////////////
				//DO THE ORIGINAL POINT AND CALCULATE THE ORIGINAL DISTANCE
				oldDistance = calcSpacing(rawEvent);
				// Below 10 px the mode stays unchanged, so later moves keep dragging and the
				// rotation values set below are not applied.
				if (oldDistance > 10f)
				{
					matrix.set(imageMatrix);
					midPoint.set((rawEvent.getX(1) + rawEvent.getX(0)) / 2,(rawEvent.getY(1) + rawEvent.getY(0)) / 2);
					touchMode = ZOOM;
				}
				//DO THE INITIAL ROTATION VALUES
				pointerCoords = new float[]{ rawEvent.getX(0), rawEvent.getX(1), rawEvent.getY(0), rawEvent.getY(1)};
				startAngle = calcRotation(rawEvent);
			}
			else if (actionMasked == MotionEvent.ACTION_MOVE)
			{
				if (touchMode == SELECTED)
				{
					// Rebuilds from the gesture-start copy. The offset is the total distance moved
					// since ACTION_DOWN, not the step since the last event.
					imageMatrix.set(matrix);
					float dx = rawEvent.getX() - startPoint.x;
					float dy = rawEvent.getY() - startPoint.y;
					imageMatrix.postTranslate(dx, dy);
				}
				else if (touchMode == ZOOM)
				{
					float newDistance = calcSpacing(rawEvent);
					if (newDistance > 10f)
					{
						imageMatrix.set(matrix);
						// The ratio is relative to the gesture start. Fingers 100 px apart that
						// spread to 150 px give 1.5, applied about the starting midpoint.
						float scale = newDistance / oldDistance;
						imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
					}

					// Rotation is added after the scale, by the angle change since the second
					// finger went down.
					if (pointerCoords != null && rawEvent.getPointerCount() == 2)
					{
						float newAngle = calcRotation(rawEvent);
						float angVal = newAngle - startAngle;
						float[] valArray = new float[9];
						imageMatrix.getValues(valArray);
						float xDelta = valArray[2];
						float yDelta = valArray[5];
						float scale = valArray[0];
						// The pivot is the matrix translation plus half the view size, multiplied
						// by matrix entry 0. The halving uses integer division.
						xDelta = xDelta + (v.getWidth() / 2) * scale;
						yDelta = yDelta + (v.getHeight() / 2) * scale;
						imageMatrix.postRotate(angVal, xDelta, yDelta);
					}

				}
			}
			else if (actionMasked == MotionEvent.ACTION_POINTER_UP)
			{
				// Lifting either of two fingers ends the gesture, and the remaining finger does
				// nothing until the next ACTION_DOWN.
				touchMode = NONE;
				pointerCoords = null;
			}
        	invalidate();
    	}
        // Returning true keeps this view receiving the rest of the gesture.
        return true; //INDICATE EVENT WAS HANDLED
    }

    /** Determine the space between the first two fingers */
    public final float calcSpacing(MotionEvent event)
    {
       float x = event.getX(0) - event.getX(1);
       float y = event.getY(0) - event.getY(1);
       // Fingers 3 px apart across and 4 px apart down give a spacing of 5.
       return (float)Math.sqrt(x * x + y * y);
    }

	public final float calcRotation(MotionEvent event)
	{
		double dX = event.getX(0) - event.getX(1);
		double dY = event.getY(0) - event.getY(1);
		// atan2 returns radians between -π and π, so the result lies between -180 and 180 degrees.
		double r = Math.atan2(dY,dX);

		return (float)Math.toDegrees(r);
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		// The paint carries any filter set through setColorFilter.
		canvas.drawBitmap(bitmap,imageMatrix,paint);
		super.onDraw(canvas);
	}

	public Paint paint = new Paint();
	
	public void setColorFilter(ColorFilter filter)
	{
		paint.setColorFilter(filter);
		invalidate();
	}
	
	/**
	 * Setting 0 stops touch handling. The current position is kept and redrawn.
	 */
	public void setIsForUserImageSelected(int isForUserImage)
	{
		this.isForUserImageSelected = isForUserImage;
		invalidate();
	}
}
