/*
 * Marker for what owns nodes and edges; a Route is one.
 */
package app.reflect;

public interface Element
{
}
