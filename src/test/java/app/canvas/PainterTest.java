/* Tests what CrossMarker, GuideLinePainter, SegmentPainter and ItemPainter paint, read back from an image, and their bounds. */
package app.canvas;

import static org.junit.Assert.*;

import app.geom.MouseCoordinates;
import java.awt.*;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class PainterTest {
    /**
     * Every paint draws on a new Graphics from this 40x230 image, which starts fully transparent.
     */
    final BufferedImage img = new BufferedImage(40, 230, BufferedImage.TYPE_INT_ARGB);

    void paint(Painter p) {
        p.paint(img.createGraphics());
    }

    boolean on(int x, int y) {
        return img.getRGB(x, y) != 0;
    }

    static MouseCoordinates at(double x, double y) {
        return new MouseCoordinates(x, y);
    }

    /**
     * The cross's arms reach 3 pixels each way, covering 7..13. A centre of (10.5, 20) gives
     * bounds at (7, 17), 7 wide and 6 high.
     */
    @Test public void crossMarker() {
        paint(new CrossMarker(10, 10));
        assertTrue(on(7, 10) && on(13, 10) && on(10, 7) && on(10, 13));
        assertFalse(on(6, 10) || on(14, 10) || on(10, 6) || on(10, 14));
        assertEquals(new Rectangle(7, 17, 7, 6), new CrossMarker(10.5, 20).getBounds());
    }

    /**
     * With the controller at (20, 100) and the painter at y 150, the line runs down x = 20 from y
     * 40 to 210, with extra pixels near (20, 100). Moving the painter's y from 150 to 50 moves the
     * bounds' top from 30 to -20 and keeps their size.
     */
    @Test public void guideLine() {
        DragController c = new DragController(at(20, 100), null);
        GuideLinePainter p = new GuideLinePainter(c, at(0, 150));
        paint(p);
        assertTrue(on(20, 40) && on(20, 210) && on(18, 98) && on(21, 101));
        assertFalse(on(20, 39) || on(20, 211) || on(17, 100) || on(19, 97) || on(21, 60));
        assertEquals(new Rectangle(10, 30, 20, 190), p.getBounds());
        assertEquals(new Rectangle(10, -20, 20, 190), new GuideLinePainter(c, at(0, 50)).getBounds());
    }

    /**
     * The segment from (5, 5) to (25, 5), with arguments 3 and 20, is drawn shifted to x 8..28 at
     * y 25, three pixels thick (rows 24..26). Painting replaces the caller's 7-wide stroke with
     * Strokes.regular. For the bounds, (10, 10) to (30, 20) grows by 5 each way, to (5, 5, 30,
     * 20).
     */
    @Test public void segmentWithHighlightStrokeThenRegular() {
        SegmentPainter p = new SegmentPainter(new DragSegment(new CoordinateMapper(at(5, 5), at(25, 5))), 3, 20);
        Graphics2D g = img.createGraphics();
        g.setStroke(new BasicStroke(7));
        p.paint(g);
        assertSame(Strokes.regular, g.getStroke());
        assertTrue(on(8, 25) && on(28, 25) && on(18, 24) && on(18, 26));
        assertFalse(on(5, 25) || on(31, 25) || on(18, 22) || on(18, 28));
        assertEquals(new Rectangle(5, 5, 30, 20), new SegmentPainter(new DragSegment(new CoordinateMapper(at(10, 10), at(30, 20))), 0, 0).getBounds());
    }

    @Test public void itemPainterEmptyUntilSetNode() {
        ItemPainter p = new ItemPainter(new NodeRealizer(new ItemRealizer() {
            public Rectangle getBounds(Flags f) {
                return new Rectangle((int) f.getX(), (int) f.getY(), (int) f.getWidth(), (int) f.getHeight());
            }

            public void paint(Graphics2D g, Flags f) {
                g.fill(getBounds(f));
            }
        }));
        // With no node set, the bounds are the empty (0, 0, -1, -1) and nothing is painted.
        assertEquals(new Rectangle(0, 0, -1, -1), p.getBounds());
        paint(p);
        assertFalse(on(3, 4));
        Route r = new Route();
        p.setNode(r.getNodeInfo(r.createNode(2, 3, 4, 5)));
        assertEquals(new Rectangle(2, 3, 4, 5), p.getBounds());
        paint(p);
        // After setNode the fill covers x 2..5 and y 3..7, the node's 4x5 at (2, 3).
        assertTrue(on(2, 3) && on(5, 7));
        assertFalse(on(6, 3) || on(2, 8));
    }
}
