/*
 * Gathers the nodes reached during a traversal together with the depth at which each was reached,
 * and buffers candidate edges as origin, edge and target triples. addNode seeds a node at depth 0,
 * addConnection adds a reached node with its depth, and recordPair queues an edge. commitPairs
 * then moves qualifying queued edges into the selection collection and empties the queue, so pairs
 * must be recorded before it runs.
 */
package app.canvas;

import app.reflect.Edge;
import app.reflect.Graph;
import app.reflect.Node;
import java.util.ArrayList;
import java.util.Collection;
import q.util.GraphFactory;

class ConnectionCollector implements ConnectionSink
{
    private final Collection sources;
    private final Collection selection;
    /**
     * These are parallel lists: index n in originNodes, edges and targetNodes together forms one
     * recorded pair, and only recordPair and commitPairs touch them, which keeps their lengths
     * equal.
     */
    private final ArrayList originNodes;
    private final ArrayList edges;
    private final ArrayList targetNodes;
    private final Graph depths;
    
    ConnectionCollector(Collection sources, Collection selection) {
        this.sources = sources;
        this.selection = selection;
        this.depths = GraphFactory.create();
        this.originNodes = new ArrayList();
        this.edges = new ArrayList();
        this.targetNodes = new ArrayList();
    }
    
    public void beginPass(int pass) {
    }
    
    // Selects each recorded edge whose end nodes were both reached, one step apart.
    public boolean commitPairs(int pass) {
        boolean flag = Flags.enabled;
        int n = 0;
        int size = this.edges.size();
        boolean contains;
        while (n < size) {
            final Edge edge = (Edge) this.edges.get(n);
            contains = this.selection.contains(edge);
            if (flag) {
                return contains;
            }
            if (!contains) {
                final Object origin = this.originNodes.get(n);
                final Object target = this.targetNodes.get(n);
                // Example: an origin at depth 2 and a target at depth 3 pass (2 + 1 == 3), while a
                // target at depth 2 or 4 fails, as does any node never added to sources.
                if (this.sources.contains(origin) && this.sources.contains(target) && this.depths.getInt(origin) + 1 == this.depths.getInt(target)) {
                    this.selection.add(edge);
                }
            }
            n++;
            if (flag) {
                break;
            }
        }
        // The buffers are emptied after every commit, so a pair is examined by at most one
        // commitPairs call.
        this.originNodes.clear();
        this.edges.clear();
        this.targetNodes.clear();
        return true;
    }
    
    public void recordPair(Node origin, Edge edge, Node target, int pass) {
        this.originNodes.add(origin);
        this.edges.add(edge);
        this.targetNodes.add(target);
    }
    
    public boolean addConnection(Node origin, Edge edge, Node target, int depth) {
        this.sources.add(target);
        // A node reached again keeps only the depth from its latest addConnection.
        this.depths.setInt(target, depth);
        return true;
    }
    
    public void addNode(Node node) {
        this.sources.add(node);
        this.depths.setInt(node, 0);
    }
}
