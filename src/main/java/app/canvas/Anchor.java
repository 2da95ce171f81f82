/*
 * Marker for what a drag handle belongs to.
 */
package app.canvas;

public interface Anchor
{
}
