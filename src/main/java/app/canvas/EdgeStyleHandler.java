/*
 * The default path calculator of a style Registration.
 */
package app.canvas;

public class EdgeStyleHandler implements PathCalculator
{
}
