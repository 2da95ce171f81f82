/*
 * Marker for what a painted node can be found under, such as the Tree showing it.
 */
package app.canvas;

public interface Parent
{
}
