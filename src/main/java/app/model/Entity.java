/*
 * Identifies an entity by its key alone: equality and hash code both use only key, so entities
 * with the same key but different names or types are equal.
 */
package app.model;

public class Entity
{
    public String key;
    public String name;
    public String type;

    @Override
    public boolean equals(Object entity)
    {
        if (this == entity)
        {
            return true;
        }
        if (entity instanceof Entity)
        {
            return ((Entity) entity).key.equals(key);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // key must be non-null, or hashing throws NullPointerException.
        return key.hashCode();
    }
}
