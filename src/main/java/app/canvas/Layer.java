/*
 * Marker for a layer of a view.
 */
package app.canvas;

public interface Layer
{
}
