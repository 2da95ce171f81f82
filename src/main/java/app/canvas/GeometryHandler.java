/*
 * Marker for the geometryHandler type of a style Registration; StyleRegistry looks it up by this class.
 */
package app.canvas;

public interface GeometryHandler
{
}
