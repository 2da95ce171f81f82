/*
 * Receives what a traversal reaches: seed nodes, nodes reached over an edge at a depth, and
 * candidate edges, which commitPairs then settles.
 */
package app.canvas;

import app.reflect.Edge;
import app.reflect.Node;

interface ConnectionSink
{
    void beginPass(final int pass);

    boolean commitPairs(final int pass);

    void recordPair(final Node origin, final Edge edge, final Node target, final int pass);

    boolean addConnection(final Node origin, final Edge edge, final Node target, final int depth);

    void addNode(final Node node);
}
