/*
 * Splits a key at "_" into a prefix and a suffix; "a_b_c" gives "a" and "b", and a key without "_"
 * throws at split[1].
 */
package app.model;

public class SplitKey
{
    public String prefix;
    public String suffix;
    public boolean active=false;
    public SplitKey(String key)
    {
        String[] split=key.split("_");
        this.prefix=split[0];
        this.suffix=split[1];
        active=false;
    }
    public SplitKey()
    {

    }
}
