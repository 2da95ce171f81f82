/*
 * Tells the bounds of a node item and paints it.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface ItemRealizer
{
    Rectangle getBounds(final Flags flags);

    void paint(final Graphics2D graphics2D, final Flags flags);
}
