/*
 * Holds a color as three float channels; ColorGradient scales them by 255, so they are kept
 * between 0 and 1.
 */
package app.model;

public class FloatColor
{
    public float blue = 0.0f;
    public float green = 0.0f;
    public float red = 0.0f;

    public FloatColor(float redValue, float greenValue, float blueValue)
    {
        red = redValue;
        green = greenValue;
        blue = blueValue;
    }
}
