/*
 * Holds one int value per object.
 */
package app.reflect;

public interface Graph
{
    int getInt(final Object key);

    void setInt(final Object key, final int value);
}
