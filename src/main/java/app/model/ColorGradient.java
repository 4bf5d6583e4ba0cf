/*
 * Renders a fixed 250 by 250 bitmap filled with a horizontal linear gradient between two colors
 * and keeps both colors alongside it. Each FloatColor channel is multiplied by 255 and truncated
 * to an int, so channels are taken in the 0 to 1 range; for example, red 0.5 becomes 127.
 */
package app.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

public class ColorGradient
{
    public Bitmap gradientBitmap;
    public FloatColor startColor;
    public FloatColor endColor;

    public ColorGradient(FloatColor StartColor,FloatColor EndColor)
    {
        startColor=StartColor;endColor=EndColor;
        // This size is used for both the bitmap and the gradient span; the int casts give 250.
        float dimension_px=250;
        Bitmap bitmap = Bitmap.createBitmap((int)dimension_px, (int)dimension_px, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint black= new Paint();
        black.setColor(Color.rgb((int) (StartColor.red * 255), (int) (StartColor.green * 255), (int) (StartColor.blue * 255)));
        Paint white= new Paint();
        white.setColor(Color.rgb((int) (EndColor.red * 255), (int) (EndColor.green * 255), (int) (EndColor.blue * 255)));
        Paint mPaint = new Paint();
        int colors[] = { Color.rgb((int) (StartColor.red * 255), (int) (StartColor.green * 255), (int) (StartColor.blue * 255)),Color.rgb((int) (EndColor.red * 255), (int) (EndColor.green * 255), (int) (EndColor.blue * 255))};
        // The gradient runs along x from 0 to the bitmap width, so every row is the same and the
        // start color sits at the left edge.
        Shader shader = new LinearGradient(0, 0, dimension_px, 0, colors[0], colors[1], Shader.TileMode.MIRROR);
        mPaint.setShader(shader);
        canvas.drawRect(0, 0, dimension_px, dimension_px, mPaint);
        // The bitmap is drawn once here; later changes to startColor or endColor do not redraw it.
        gradientBitmap=bitmap;
    }
}
