/*
 * The layout of a node, which tells whether the node is shown.
 */
package app.canvas.nested;

public interface NodeLayout
{
    boolean isVisible();
}
