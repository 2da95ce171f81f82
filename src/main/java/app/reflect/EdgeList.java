/*
 * A list of edges that hands out a cursor over the edges it holds when the cursor is made.
 */
package app.reflect;

import java.util.ArrayList;

public class EdgeList extends ArrayList
{
    public EdgeList() {
        super();
    }

    public EdgeList(final Edge e) {
        this();
        this.add(e);
    }

    /**
     * The cursor walks a copy, so edges added or removed later do not disturb it.
     */
    public EdgeCursor cursor() {
        final Object[] edges = this.toArray();
        return new EdgeCursor() {
            private int index;

            public boolean valid() {
                return this.index < edges.length;
            }

            public Edge current() {
                return (Edge) edges[this.index];
            }

            public void advance() {
                ++this.index;
            }
        };
    }
}
