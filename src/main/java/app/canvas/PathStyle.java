/*
 * Marker for how a path is drawn.
 */
package app.canvas;

public interface PathStyle
{
}
