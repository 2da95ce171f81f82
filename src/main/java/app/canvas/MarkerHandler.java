/*
 * The marker handler of a style Registration, initialized with the Attributes it is installed on.
 */
package app.canvas;

public interface MarkerHandler
{
    void initialize(final Attributes attributes);
}
