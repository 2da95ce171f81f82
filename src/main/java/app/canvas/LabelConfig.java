/*
 * Marker for the LabelConfig component of a realizer config; RealizerConfigRegistry looks it up by this class.
 */
package app.canvas;

public interface LabelConfig
{
}
