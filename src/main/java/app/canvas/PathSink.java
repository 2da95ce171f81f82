/*
 * Marker for what receives the paths a visitor builds.
 */
package app.canvas;

public interface PathSink
{
}
