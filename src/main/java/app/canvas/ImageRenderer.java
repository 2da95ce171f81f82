/*
 * A Paintable that paints an image of another Paintable over the bounds; paintTransformed paints
 * the wrapped Paintable itself.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

class ImageRenderer implements Paintable
{
    private final Paintable paintable;
    private final BufferedImage image;
    private final Rectangle bounds;

    ImageRenderer(final Paintable paintable, final BufferedImage image, final Rectangle bounds) {
        this.paintable = paintable;
        this.image = image;
        this.bounds = bounds;
    }

    public void paint(final Graphics2D graphics2D) {
        graphics2D.drawImage(this.image, this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height, null);
    }

    public void paintTransformed(final Graphics2D graphics2D) {
        this.paintable.paintTransformed(graphics2D);
    }

    public Rectangle getBounds() {
        return this.bounds;
    }
}
