/*
 * Draws handles; instances observe an EdgeRenderer.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class Draw
{
    /**
     * A filled square, four units wide, centred on x, y.
     */
    public static void drawHandle(final Graphics2D graphics2D, final double x, final double y) {
        graphics2D.fill(new Rectangle2D.Double(x - 2.0, y - 2.0, 4.0, 4.0));
    }
}
