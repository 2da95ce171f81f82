/*
 * Gives the Swing component that paints a node of a Tree, given its label and whether it is
 * selected.
 */
package app.canvas;

import java.awt.Component;

public interface CellRenderer
{
    Component getNodeCellRendererComponent(final Tree tree, final Flags flags, final Object label, final boolean selected);
}
