/*
 * Marker for the routeHandler type of a style Registration; StyleRegistry looks it up by this class.
 */
package app.canvas;

public interface RouteHandler
{
}
