/*
 * The painter an EdgeRenderer adds to its canvas. While the renderer is visible and has a path, it
 * draws the arrows from the renderer's position to that position moved by the last layout's delta,
 * in the renderer's colour.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class EdgePainter implements Painter
{
    private final EdgeRenderer renderer;

    EdgePainter(final EdgeRenderer renderer) {
        this.renderer = renderer;
    }

    public void paint(final Graphics2D graphics2D) {
        if (EdgeRenderer.isVisibleOf(this.renderer) && !EdgeRenderer.pathOf(this.renderer).isEmpty()) {
            final Line2D.Double line = this.line();
            graphics2D.setColor(EdgeRenderer.colorOf(this.renderer));
            EdgeRenderer.drawArrows(graphics2D, line.x1, line.y1, line.x2, line.y2);
        }
    }

    /**
     * The line's box grown by the five units the heads and bars reach out, plus one for the stroke.
     */
    public Rectangle getBounds() {
        final Rectangle bounds = this.line().getBounds();
        bounds.grow(6, 6);
        return bounds;
    }

    private Line2D.Double line() {
        final double x = EdgeRenderer.positionOf(this.renderer).x;
        final double y = EdgeRenderer.positionOf(this.renderer).y;
        return new Line2D.Double(x, y, x + EdgeRenderer.deltaXOf(this.renderer), y + EdgeRenderer.deltaYOf(this.renderer));
    }
}
