/*
 * Shows a copy of an image with a translucent red layer over its full area, both drawn through one
 * matrix. The matrix starts as a centering translation; setMatrix replaces it with the caller's
 * object, so later changes to that object show on the next redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

public class MaskPreview extends View
{
    public int viewHeight;

    public int viewWidth;

    public Bitmap image;

    public int imageHeight;

    public int imageWidth;

    public Matrix matrix = new Matrix();

    public Paint maskPaint;

    public Paint imagePaint;

    public Bitmap maskBitmap;

    public MaskPreview(Context context, Bitmap bitmap, int width, int height, int containerWidth, int containerHeight)
    {
        super(context);
        viewWidth = containerWidth;
        viewHeight = containerHeight;
        imageWidth = width;
        imageHeight = height;
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        image = bitmap;

        // Uses the same integer centering as ErasePanel, so both views line up before any pan or
        // zoom.
        matrix.postTranslate((viewWidth - imageWidth) / 2, (viewHeight - imageHeight) / 2);

        image = image.copy(Bitmap.Config.ARGB_8888, true);

        maskPaint = new Paint();
        // Alpha 100 of 255 lets about 39 percent of the red show over the image.
        maskPaint.setAlpha(100);
        imagePaint = new Paint();

        maskBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(maskBitmap);

        // Opaque red fills the whole image rect, and maskPaint's alpha makes it translucent when
        // drawn.
        maskCanvas.drawColor(Color.parseColor("#FF0000"));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        canvas.drawBitmap(image, matrix, imagePaint);
        canvas.drawBitmap(maskBitmap, matrix, maskPaint);

        super.onDraw(canvas);
    }

    public void setMatrix(Matrix matrix)
    {
        this.matrix = matrix;
        invalidate();
    }
}
