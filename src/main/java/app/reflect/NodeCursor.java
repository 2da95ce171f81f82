/*
 * Walks a sequence of nodes: hasNext tells whether next can read the current node, and advance
 * moves on.
 */
package app.reflect;

public interface NodeCursor
{
    boolean hasNext();

    Node next();

    void advance();
}
