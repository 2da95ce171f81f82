/*
 * Marker for the FallbackConfig component of a realizer config; RealizerConfigRegistry looks it up by this class.
 */
package app.canvas;

public interface FallbackConfig
{
}
