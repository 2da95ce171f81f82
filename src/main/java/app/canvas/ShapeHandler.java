/*
 * Marker for the shapeHandler type of a style Registration; StyleRegistry looks it up by this class.
 */
package app.canvas;

public interface ShapeHandler
{
}
