/*
 * Names either a PorterDuff blend mode or an integer flag set; whichever constructor is used, the
 * other field stays null or 0.
 */
package app.model;

import android.graphics.PorterDuff;

public class ModeSpec
{
    public String name;
    public PorterDuff.Mode mode;
    public int flags;

    public ModeSpec(String name, PorterDuff.Mode mode)
    {
        this.name = name;
        this.mode = mode;
    }

    public ModeSpec(String name, int flags)
    {
        this.name = name;
        this.flags = flags;
    }
}
