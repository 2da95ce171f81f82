/*
 * Marker for the ArrowConfig component of a realizer config; RealizerConfigRegistry looks it up by this class.
 */
package app.canvas;

public interface ArrowConfig
{
}
