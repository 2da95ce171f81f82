/*
 * A graph of nodes and bendable edges. Each node gets its Flags realizer when it is created, and
 * each edge its Bender. A Tree showing the route sets itself as the route's parent.
 */
package app.canvas;

import app.canvas.nested.Layouter;
import app.reflect.Edge;
import app.reflect.Element;
import app.reflect.Node;
import app.reflect.NodeCursor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Route implements Element
{
    private final List nodes;
    private final Map nodeInfos;
    private Layouter layouter;
    Tree parent;

    public Route() {
        this.nodes = new ArrayList();
        this.nodeInfos = new HashMap();
    }

    public Node createNode(final double x, final double y, final double width, final double height) {
        final Node node = new Node(this, this.nodes.size());
        this.nodes.add(node);
        this.nodeInfos.put(node, new Flags(this, node, x, y, width, height));
        return node;
    }

    public Edge createEdge(final Node source, final Node target, final Bender bender) {
        return new BendableEdge(this, source, null, target, null, 0, 0, bender);
    }

    /**
     * Every edge of a route is a BendableEdge: detaching it unlinks it and invalidates its Bender.
     */
    public void removeEdge(final Edge edge) {
        ((BendableEdge) edge).onDetach();
    }

    public boolean containsNode(final Node node) {
        return this.nodeInfos.containsKey(node);
    }

    /**
     * Walks the nodes in creation order.
     */
    public NodeCursor getNodeCursor() {
        final Object[] all = this.nodes.toArray();
        return new NodeCursor() {
            private int index;

            public boolean hasNext() {
                return this.index < all.length;
            }

            public Node next() {
                return (Node) all[this.index];
            }

            public void advance() {
                ++this.index;
            }
        };
    }

    public Flags getNodeInfo(final Node node) {
        return (Flags) this.nodeInfos.get(node);
    }

    public Bender elementOf(final Edge edge) {
        return ((BendableEdge) edge).handler;
    }

    public Layouter getLayouter() {
        return this.layouter;
    }

    public void setLayouter(final Layouter layouter) {
        this.layouter = layouter;
    }

    public Tree getParent() {
        return this.parent;
    }
}
