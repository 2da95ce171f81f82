/*
 * Receives the Benders of a node's edges, through accept or offer.
 */
package app.canvas;

public interface ElementSink
{
    void accept(final Bender bender);

    void offer(final Bender bender);
}
