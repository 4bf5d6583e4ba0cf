/*
 * Holds two strings, first and second, which are set through plain setters.
 */
package app.model;

public class Labels
{
    public String first;
    public String second;

    public void setSecond(String remove_simple)
    {
        this.second = remove_simple;
    }

    public void setFirst(String s)
    {
        this.first = s;
    }
}
