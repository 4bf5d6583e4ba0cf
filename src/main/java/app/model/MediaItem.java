/*
 * Media entry with a key, tag, label, counters and a list of single digits.
 */
package app.model;

import java.util.ArrayList;

public class MediaItem
{
    public String tag;
    public String label;
    public int count,level;
    public String key;
    public ArrayList<Integer> digits = new ArrayList<>();

    public MediaItem(){}
    public MediaItem(String key,String path)
    {
        this.key=key;
        this.digits = new ArrayList<>();
        // Each character of path becomes one list entry, so "102" gives [1, 0, 2]; any non-digit
        // character makes Integer.parseInt throw NumberFormatException.
        for (int i = 0; i < path.length(); i++)
        {
            int temp = Integer.parseInt(String.valueOf(path.charAt(i)));
            digits.add(temp);
        }
    }
    public MediaItem(int level)
    {
        this.level=level;
    }
}
