/*
 * Geometry helpers for shapes under affine transforms.
 */
package q.geom;

import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public final class Shapes
{
    private Shapes() {
    }

    /**
     * Sets out to the integer bounds of the rectangle x, y, w, h after the transform.
     */
    public static void transformedBounds(final double x, final double y, final double w, final double h, final AffineTransform at, final Rectangle out) {
        out.setBounds(at.createTransformedShape(new Rectangle2D.Double(x, y, w, h)).getBounds());
    }
}
