/*
 * Marker for the EdgeConfig component of a realizer config; RealizerConfigRegistry looks it up by this class.
 */
package app.canvas;

public interface EdgeConfig
{
}
