/*
 * Predicate that decides membership by asking the graph whether it contains the node.
 */
package app.canvas;

import app.reflect.Node;
import app.util.Predicate;

/**
 * Predicate that accepts the nodes of the specified graph (instance).
 */
class GraphNodePredicate implements Predicate {
    private final Route graph;


    GraphNodePredicate(final Route graph) {
        this.graph = graph;
    }


    //--- Predicate interface

    /**
     * Tests whether the argument is a node of the graph.
     *
     * @param arg the argument which to test.
     * @return {@code true} if {@code arg} is a node of the graph, {@code false} otherwise.
     */
    public boolean test(final Object arg) {
        // The argument is cast to Node, so passing any other type throws ClassCastException
        // instead of returning false.
        return this.graph.containsNode((Node)arg);
    }

}
