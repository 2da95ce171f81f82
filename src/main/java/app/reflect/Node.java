/*
 * A node of an Element. It keeps its outgoing and incoming edges, which the Edge constructor links
 * and onDetach unlinks, and the index it was created with.
 */
package app.reflect;

public class Node
{
    private final Element owner;
    private final int index;
    final EdgeList out;
    final EdgeList in;

    public Node(final Element owner, final int index) {
        this.owner = owner;
        this.index = index;
        this.out = new EdgeList();
        this.in = new EdgeList();
    }

    public EdgeCursor outEdges() {
        return this.out.cursor();
    }

    /**
     * The outgoing edges first, then the incoming ones; a self-loop shows up in both.
     */
    public EdgeCursor edges() {
        final EdgeList all = new EdgeList();
        all.addAll(this.out);
        all.addAll(this.in);
        return all.cursor();
    }

    public int index() {
        return this.index;
    }

    public Element getOwner() {
        return this.owner;
    }
}
