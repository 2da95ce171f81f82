/*
 * Static helpers for image-based painting. They convolve images with a plain-copy fallback,
 * allocate images scaled by SCALE, render a painter offscreen with antialiasing or the host's
 * hints, wrap renderers and painters, and feed the elements of a node's edges to a sink.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ConvolveOp;
import java.awt.image.ImagingOpException;

import app.reflect.EdgeCursor;
import q.util.Vector2;

/** Utility routines for image-based painters and calculations. */
final class ImageUtils {

    /** Prevent construction. */
    private ImageUtils() {
        super();
    }

    //--- Bulk operation routines

    /**
     * Applies a convolve operation to an image.
     *
     * @param op the convolve operation.
     * @param src the source image.
     * @param dest the destination image.
     * @return the resulted image.
     */
    static BufferedImage applyConvolve(final ConvolveOp op, final BufferedImage src, final BufferedImage dest) {
        try {


            // A null dest lets the convolve operation allocate the result image.
            return op.filter(src, dest);


            // when the filter fails, the source is copied unchanged
        } catch (ImagingOpException ignored) {
            // Falls back to copying src into dest unchanged, so callers always get an image even
            // when the kernel cannot be applied.
            return drawInto(src, dest);
        }
    }

	private static BufferedImage drawInto(final BufferedImage image, final BufferedImage dest) {
		BufferedImage destImage = dest;
		// Without a destination, a new image is built from the source's colour model and size, so
		// the copy keeps its pixel format.
		if (destImage == null) {
			final ColorModel cm = image.getColorModel();
			destImage = new BufferedImage(cm, cm.createCompatibleWritableRaster(image.getWidth(), image.getHeight()), cm.isAlphaPremultiplied(), null);
		}
		final Graphics2D gfx = destImage.createGraphics();
		try {
			gfx.drawImage(image, 0, 0, null);
		} finally {
			gfx.dispose();
		}
		return destImage;
	}

	/**
	 * Passes the element of each edge at the node to the sink.
	 *
	 * @param flags the flags of the node.
	 * @param sink  the sink which receives the elements.
	 */
	private static void forEachElement(final Flags flags, final ElementSink sink) {
		// Each edge at the node is mapped to its element through the node's route, in cursor
		// order, and each element is passed to accept.
		final Route route = flags.getRoute();
		for (EdgeCursor cur = flags.getNode().edges();
				cur.valid();
				cur.advance()) {
			sink.accept(route.elementOf(cur.current()));
		}
	}

	private static void forEachElementAlt(final Flags flags, final ElementSink sink) {
		final Route route = flags.getRoute();
		for (EdgeCursor cur = flags.getNode().edges();
				cur.valid();
				cur.advance()) {
			// Same walk as forEachElement, but the elements go to offer instead of accept.
			sink.offer(route.elementOf(cur.current()));
		}
	}

	/**
	 * Creates an image for a specified rectangle. The image is scaled by the scale
	 * factor.
	 *
	 * @param bounds the rectangle which to cover.
	 * @return the view image.
	 */
	static BufferedImage createImage(final Rectangle bounds) {
		// The caller's rectangle is resized in place, so later users of bounds see the scaled
		// size; with SCALE 1.0 a 120 by 80 rectangle stays 120 by 80.
		bounds.width = (int) (bounds.width * SCALE);
		bounds.height = (int) (bounds.height * SCALE);
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().
				createCompatibleImage(bounds.width, bounds.height, Transparency.TRANSLUCENT);
	}

	/**
	 * Renders the painter into an image with honoring the hints.
	 */
	static BufferedImage renderToImage(final Paintable painter, final Rectangle bounds, final Tree host) {
		final BufferedImage image = createImage(bounds);
		final Graphics2D g = image.createGraphics();
		try {
			// Without a host, text and shape antialiasing are always turned on. With a host,
			// antialiasing depends on the host, and the host's own hint map is applied afterwards.
			if (host != null) {
				if (host.isAntialiased()) {
					g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
					g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				}
				g.addRenderingHints(host.getRenderingHints());
			} else {
				g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			}
			// Scaling before translating maps the bounds origin to image pixel 0,0, with one
			// bounds unit spanning SCALE pixels.
			g.scale(SCALE, SCALE);
			g.translate(-bounds.x, -bounds.y);
			painter.paint(g);
		} finally {
			g.dispose();
		}
		return image;
	}

	static ImageRenderer newRenderer(final Paintable painter, final Rectangle bounds) {
		// The renderer gets an empty image of the scaled size; nothing is painted here.
		final BufferedImage image = createImage(bounds);
		return new ImageRenderer(painter, image, bounds);
	}

	static ImageRenderer newRendererWithHints(final Paintable painter, final Rectangle bounds, final Tree host) {
		// Unlike newRenderer, this paints the painter into the image right away.
		return new ImageRenderer(painter, ImageUtils.renderToImage(painter, bounds, host), bounds);
	}

	static Paintable asPainter(final Painter painter) {
		// Painters that already implement Paintable are returned as they are; others are wrapped.
		return painter instanceof Paintable ? (Paintable) painter : new PaintableAdapter(painter);
	}

	static void forEachNode(final Flags flags, final ElementSink sink) {
		forEachElement(flags, sink);
	}
	
	static void forEachEdge(final Flags flags, final ElementSink sink) {
		forEachElementAlt(flags, sink);
	}

	static final Vector2 DEFAULT_VECTOR = new DefaultVector2();
	/** The scale factor. */
	static final double SCALE = 1.0;
}
