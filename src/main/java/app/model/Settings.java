/*
 * Mutable set of values: a name, mode, label, position, level, count and height, written through
 * setters or directly through public fields. mode and every other number start at 0, and the
 * strings start as null.
 */
package app.model;

public class Settings
{
    public String name;
    public int mode=0;
    public String label;
    public int x,y,level;
    /**
     * A category or album: how many items it holds, and its preview height in previewSize units.
     */
    public int count, height;

    public Settings()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setX(int intValue)
    {
       this.x=intValue;
    }

    public void setY(int intValue)
    {
       this.y=intValue;
    }

    public void setName(String name)
    {
       this.name=name;
    }

    public void setMode(int mode)
    {
       this.mode=mode;
    }

    public void setLabel(String currentValue)
    {
        this.label=currentValue;
    }

    public void setLevel(int intValue)
    {
        this.level=intValue;
    }

    /**
     * Only level is set here; name and label stay null.
     */
    public Settings(int level)
    {
        this.level=level;
    }
}
