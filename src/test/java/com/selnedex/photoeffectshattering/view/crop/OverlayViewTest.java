/*
 * Lays out an OverlayView at 300x200 with a square target ratio and checks the crop rectangle,
 * then samples drawn pixels inside the crop, on its edge and outside it.
 */
package com.selnedex.photoeffectshattering.view.crop;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayViewTest {

    @Test
    public void cropFrameIsStrokedOverAClearCentreAndDimsOutside() {
        OverlayView overlay = new OverlayView(RuntimeEnvironment.getApplication(), null);
        // A square fitted into 300x200 is 200 high and 200 wide. Centred, it starts at (300-200)/2
        // = 50, giving 50..250.
        overlay.setTargetAspectRatio(1.0f);
        overlay.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 300, 200);
        assertEquals(new RectF(50, 0, 250, 200), overlay.getCropViewRect());

        Bitmap shot = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(shot));
        // A point inside the crop area, which is left undimmed.
        assertEquals(Color.TRANSPARENT, shot.getPixel(120, 50));
        // x = 50 lies on the left edge, where the frame stroke is drawn.
        assertEquals(255, Color.red(shot.getPixel(50, 100)));
        // x = 20 lies outside the crop, where the dimming layer has alpha 0x8c.
        assertEquals(0x8c, Color.alpha(shot.getPixel(20, 100)));
    }
}
