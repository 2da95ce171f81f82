/*
 * Paints nodes, in detail or fast.
 */
package app.canvas;

import java.awt.Graphics2D;

public interface NodePainter
{
    void paintDetailed(final Flags flags, final Graphics2D graphics2D);

    void paintFast(final Flags flags, final Graphics2D graphics2D);
}
