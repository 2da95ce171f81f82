/*
 * Gives the node that follows a node in a layout chain, or null at its end.
 */
package app.canvas.nested;

import app.reflect.Node;

public interface Layouter
{
    Node nextNode(final Node node);
}
