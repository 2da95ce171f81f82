/*
 * Marker for a way of rendering nodes.
 */
package app.reflect;

public interface NodeStyle
{
}
