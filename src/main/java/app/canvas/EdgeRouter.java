/*
 * The state of a walk towards a goal node: the edges collected and not yet taken, the lookup of
 * nodes, and the indexes of the nodes visited.
 */
package app.canvas;

import app.reflect.Edge;
import app.reflect.Node;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

class EdgeRouter
{
    final List pending;
    final NodeLookup nodes;
    final BitSet visited;
    private final Node goal;

    EdgeRouter(final NodeLookup nodes, final Node goal) {
        this.pending = new ArrayList();
        this.nodes = nodes;
        this.visited = new BitSet();
        this.goal = goal;
    }

    static Node getGoal(final EdgeRouter router) {
        return router.goal;
    }

    void collect(final Edge edge) {
        this.pending.add(edge);
    }
}
