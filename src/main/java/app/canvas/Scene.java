/*
 * Marker for a view that commands act in.
 */
package app.canvas;

public interface Scene
{
}
