/*
 * Painter for a small plus-shaped marker centred on a point, with arms of three units, both drawn
 * with one reused line.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class CrossMarker implements Painter {
    private static final int ARM_LENGTH = 3;

    final double x;
    final double y;


    CrossMarker(final double x, final double y) {
        this.x = x;
        this.y = y;
    }


    public void paint(final Graphics2D gfx) {
        final Line2D.Double line = new Line2D.Double(this.x - ARM_LENGTH, this.y, this.x + ARM_LENGTH, this.y);
        gfx.draw(line);
        line.setLine(this.x, this.y - ARM_LENGTH, this.x, this.y + ARM_LENGTH);
        gfx.draw(line);
    }


    public Rectangle getBounds() {
        // The bounds round outward so the whole cross is covered: x 10.5 gives x1 7 and x2 14, so
        // the width is 7.
        final int x1 = (int)Math.floor(this.x - ARM_LENGTH);
        final int x2 = (int)Math.ceil(this.x + ARM_LENGTH);
        final int y1 = (int)Math.floor(this.y - ARM_LENGTH);
        final int y2 = (int)Math.ceil(this.y + ARM_LENGTH);
        return new Rectangle(x1, y1, x2 - x1, y2 - y1);
    }

}
