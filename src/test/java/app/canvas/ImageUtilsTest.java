/*
 * Tests ImageUtils: convolving or copying, offscreen images and rendering with and without
 * a host Tree, renderers, painters, and feeding a node's edges' Benders to a sink.
 */
package app.canvas;

import static org.junit.Assert.*;

import app.reflect.Node;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ImageUtilsTest {
    /**
     * A 15x15 oval at (10, 20) inside declared bounds of 120x80 at the same corner, so a render
     * over those bounds puts the oval in the image's top-left corner.
     */
    private final Paintable circle = new Paintable() {
        public void paint(Graphics2D g) { g.fillOval(10, 20, 15, 15); }
        public void paintTransformed(Graphics2D g) {}
        public Rectangle getBounds() { return new Rectangle(10, 20, 120, 80); }
    };

    /**
     * Renders over the bounds and scans all 120*80 pixels. Alpha is rgb >>> 24 in 0..255, and %
     * 255 turns both 0 and 255 into 0, so only values strictly between count: alpha 128 counts,
     * while 0 and 255 do not.
     */
    private int partial(Tree host) { // pixels partly covered: antialiased
        int n = 0;
        for (int rgb : ImageUtils.renderToImage(circle, circle.getBounds(), host).getRGB(0, 0, 120, 80, null, 0, 120)) {
            n += (rgb >>> 24) % 255 > 0 ? 1 : 0;
        }
        return n;
    }

    /**
     * An identity 3x3 kernel, with only the centre weight set to 1, leaves interior pixels
     * unchanged. ConvolveOp built from just a Kernel uses EDGE_ZERO_FILL, so (0,0), lying within
     * one pixel of the border, comes out 0. A 9x9 kernel is larger than the 4x4 source, and then
     * applyConvolve copies instead: into a new image that shares the source's color model, or into
     * the given dest, which it returns.
     */
    @Test public void convolvesOrCopies() {
        BufferedImage src = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        src.setRGB(0, 0, -1);
        src.setRGB(1, 1, -2);
        float[] k = new float[9];
        k[4] = 1;
        BufferedImage out = ImageUtils.applyConvolve(new ConvolveOp(new Kernel(3, 3, k)), src, null);
        assertEquals(0, out.getRGB(0, 0)); // the edge is zero filled
        assertEquals(-2, out.getRGB(1, 1));
        ConvolveOp tooBig = new ConvolveOp(new Kernel(9, 9, new float[81]));
        out = ImageUtils.applyConvolve(tooBig, src, null);
        assertNotSame(src, out);
        assertSame(src.getColorModel(), out.getColorModel());
        assertEquals(-1, out.getRGB(0, 0));
        BufferedImage dest = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        assertSame(dest, ImageUtils.applyConvolve(tooBig, src, dest));
        assertEquals(-2, dest.getRGB(1, 1));
    }

    /**
     * Image pixel (7, 7) is paint point (17, 27), inside the oval, and comes out opaque white
     * (-1). Image pixel (17, 27) is paint point (27, 47), below the oval, and stays clear.
     * Antialiasing is on with no host and with a default Tree host, and off after
     * setAntialiased(false). A hint put straight into the map from getRenderingHints turns it back
     * on.
     */
    @Test public void rendersOffscreen() {
        Rectangle bounds = circle.getBounds();
        BufferedImage im = ImageUtils.renderToImage(circle, bounds, null);
        assertEquals(circle.getBounds(), bounds);
        assertEquals(Transparency.TRANSLUCENT, im.getTransparency());
        assertEquals(80, im.getHeight());
        assertEquals(-1, im.getRGB(7, 7));
        assertEquals(0, im.getRGB(17, 27));
        assertTrue(partial(null) > 0);
        Tree host = new Tree(new Route());
        assertTrue(partial(host) > 0);
        host.setAntialiased(false);
        assertEquals(0, partial(host));
        host.getRenderingHints().put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        assertTrue(partial(host) > 0);
    }

    /**
     * The renderer from newRenderer leaves (17, 27) clear, while the one from newRendererWithHints
     * with null hints, wrapped by asPainter, fills it. asPainter returns a Paintable unchanged and
     * wraps a plain Painter so that paintTransformed paints it.
     */
    @Test public void renderersAndPainters() {
        BufferedImage im = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        ImageUtils.newRenderer(circle, circle.getBounds()).paint(g);
        assertEquals(0, im.getRGB(17, 27));
        ImageUtils.asPainter(ImageUtils.newRendererWithHints(circle, circle.getBounds(), null)).paint(g);
        assertEquals(-1, im.getRGB(17, 27));
        assertSame(circle, ImageUtils.asPainter(circle));
        ImageUtils.asPainter(new Painter() {
            public void paint(Graphics2D g) { g.fillRect(0, 0, 1, 1); }
            public Rectangle getBounds() { return null; }
        }).paintTransformed(g);
        assertEquals(-1, im.getRGB(0, 0));
    }

    /**
     * forEachNode passes the Benders of a's edges to accept, the outgoing edge's first, and never
     * calls offer. forEachEdge then offers the same Benders in the same order.
     */
    @Test public void feedsTheBendersOfANodesEdges() {
        Route r = new Route();
        Node a = r.createNode(0, 0, 1, 1), b = r.createNode(0, 0, 1, 1);
        Bender in = new Bender(), out = new Bender();
        r.createEdge(b, a, in);
        r.createEdge(a, b, out);
        final List accepted = new ArrayList(), offered = new ArrayList();
        ElementSink sink = new ElementSink() {
            public void accept(Bender x) { accepted.add(x); }
            public void offer(Bender x) { offered.add(x); }
        };
        ImageUtils.forEachNode(r.getNodeInfo(a), sink);
        assertEquals(Arrays.asList(out, in), accepted);
        assertTrue(offered.isEmpty());
        ImageUtils.forEachEdge(r.getNodeInfo(a), sink);
        assertEquals(accepted, offered);
    }
}
