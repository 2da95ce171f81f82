/*
 * Marker for a label style component of a realizer config.
 */
package app.canvas.nested;

public interface LabelStyle
{
}
