/*
 * Paints something into a graphics context and tells the area it covers.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Painter
{
    void paint(final Graphics2D graphics2D);

    Rectangle getBounds();
}
