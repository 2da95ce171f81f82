/*
 * Walks a sequence of edges: valid tells whether current has an edge, advance moves on.
 */
package app.reflect;

public interface EdgeCursor
{
    boolean valid();

    Edge current();

    void advance();
}
