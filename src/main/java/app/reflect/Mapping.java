/*
 * Maps an object, such as a node or an edge, to a value.
 */
package app.reflect;

public interface Mapping
{
    Object get(final Object key);
}
