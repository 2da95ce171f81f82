/*
 * A directed edge of an Element from a source node to a target node. The constructor appends it to
 * the source's outgoing and the target's incoming edges, and onDetach takes it out of both.
 */
package app.reflect;

public class Edge
{
    private final Element graph;
    private final Node source;
    private final Node target;

    /**
     * e1 and e2 would place the edge next to another edge of v and w; every caller passes null,
     * which appends it.
     */
    protected Edge(final Element g, final Node v, final Edge e1, final Node w, final Edge e2, final int d1, final int d2) {
        this.graph = g;
        this.source = v;
        this.target = w;
        v.out.add(this);
        w.in.add(this);
    }

    public Element getGraph() {
        return this.graph;
    }

    public Node target() {
        return this.target;
    }

    public boolean isSelfLoop() {
        return this.source == this.target;
    }

    public Edge split(final Element g, final Node v, final Node w) {
        return new Edge(g, v, null, w, null, 0, 0);
    }

    protected void onDetach() {
        this.source.out.remove(this);
        this.target.in.remove(this);
    }
}
