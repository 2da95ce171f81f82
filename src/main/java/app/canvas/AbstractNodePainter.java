/*
 * Base of the node painters: both entries go to paintNode, and the colours come from the node,
 * darker while it is highlighted (selected). A null colour stays null.
 */
package app.canvas;

import java.awt.Color;
import java.awt.Graphics2D;

public abstract class AbstractNodePainter implements NodePainter
{
    public void paintDetailed(final Flags flags, final Graphics2D graphics2D) {
        this.paintNode(flags, graphics2D, false);
    }

    public void paintFast(final Flags flags, final Graphics2D graphics2D) {
        this.paintNode(flags, graphics2D, true);
    }

    protected abstract void paintNode(final Flags flags, final Graphics2D graphics2D, final boolean fast);

    protected boolean isHighlighted(final Flags flags, final Graphics2D graphics2D) {
        return flags.isSelected();
    }

    protected Color fillColorFor(final Flags flags, final boolean highlighted) {
        return shade(flags.getFillColor(), highlighted);
    }

    protected Color outlineColorFor(final Flags flags, final boolean highlighted) {
        return shade(flags.getLineColor(), highlighted);
    }

    private static Color shade(final Color color, final boolean highlighted) {
        return (color != null && highlighted) ? color.darker() : color;
    }
}
