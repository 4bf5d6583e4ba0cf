/*
 * Associates a name with an integer width and height.
 */
package app.model;

public class NamedSize
{
    public int height;
    public String name;
    public int width;

    public NamedSize(String name, int width, int height)
    {
        this.name = name;
        this.width = width;
        this.height = height;
    }
}
