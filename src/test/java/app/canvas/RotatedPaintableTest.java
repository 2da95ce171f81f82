/*
 * Tests RotatedPaintable painting into a BufferedImage, and the rendering hint keys
 * GraphicsContextKey and PaintHintKey.
 */
package app.canvas;

import static org.junit.Assert.*;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import org.junit.Test;
import q.util.MutableVector;

public class RotatedPaintableTest {
    /**
     * Each call to paint sets this, so tests read its bounds afterwards.
     */
    private RotatedPaintable p;

    // bounds x=10, y=20, 40 wide and 10 high, of which only the left half is painted
    private BufferedImage paint(boolean normalize, double dx, double dy, double cx, double cy) {
        p = new RotatedPaintable(new Paintable() {
            public void paint(Graphics2D g) { g.fillRect(10, 20, 20, 10); }
            public void paintTransformed(Graphics2D g) {}
            public Rectangle getBounds() { return new Rectangle(10, 20, 40, 10); }
        }, normalize);
        ((MutableVector) p.getDirection()).set(dx, dy);
        ((MutableVector) p.getCenter()).set(cx, cy);
        BufferedImage im = new BufferedImage(80, 80, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        // Translating by 1 checks that paint restores the caller's own transform, not just
        // identity. Image x is paint x plus 1.
        g.translate(1, 0);
        AffineTransform before = g.getTransform();
        p.paint(g);
        assertEquals(before, g.getTransform());
        return im;
    }

    @Test public void paintsRotatedAboutTheCenter() {
        // the point (30, 25) goes to (40, 40), the painted half turned to above it
        BufferedImage im = paint(false, 0, 2, 40, 40);
        // Image (41, 25) is paint point (40, 25), above the centre, and is filled. (41, 55), below
        // the centre, stays clear. The 40x10 box turned upright is 10x40 about x 40, which gives
        // (35, 20, 10, 40).
        assertNotEquals(0, im.getRGB(41, 25));
        assertEquals(0, im.getRGB(41, 55));
        assertEquals(new Rectangle(35, 20, 10, 40), p.getBounds());
    }

    @Test public void normalizesTheAngle() {
        // Without normalize, direction (-1, 0) turns the box half a circle, so the filled half
        // lands right of (30, 25), at paint x 45. With normalize the filled half stays left, at
        // paint x 15, as in the unturned shape. A direction just off (-1, 0) gives the same
        // result.
        assertNotEquals(0, paint(false, -1, 0, 30, 25).getRGB(46, 25));
        assertNotEquals(0, paint(true, -1, 0, 30, 25).getRGB(16, 25));
        assertNotEquals(0, paint(true, -1, -0.001, 30, 25).getRGB(16, 25));
    }

    /**
     * RenderingHints.put throws IllegalArgumentException when the key rejects the value. Here KEY
     * takes a GraphicsContext and PaintHintKey takes a PaintHint, and neither takes the other's.
     */
    @Test public void keysAcceptOnlyTheirValues() {
        GraphicsContext gc = new GraphicsContext(null);
        RenderingHints hints = new RenderingHints(GraphicsContexts.KEY, gc);
        PaintHintKey k = new PaintHintKey();
        hints.put(k, new PaintHint());
        assertFalse(GraphicsContexts.KEY.isCompatibleValue(new PaintHint()));
        try {
            hints.put(k, gc);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
