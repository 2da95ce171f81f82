/*
 * Makes a plain Painter a Paintable: both paint entries paint it.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class PaintableAdapter implements Paintable
{
    private final Painter painter;

    PaintableAdapter(final Painter painter) {
        this.painter = painter;
    }

    public void paint(final Graphics2D graphics2D) {
        this.painter.paint(graphics2D);
    }

    /**
     * A plain Painter has only paint, so both entries call it and the transform the caller has set
     * up stays on the graphics.
     */
    public void paintTransformed(final Graphics2D graphics2D) {
        this.painter.paint(graphics2D);
    }

    public Rectangle getBounds() {
        return this.painter.getBounds();
    }
}
