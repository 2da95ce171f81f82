/*
 * Marker for what owns an edge filter.
 */
package app.canvas;

public interface Owner
{
}
