/*
 * Wraps another Paintable and draws it rotated about a center point by the angle of a direction
 * vector. The center starts at the middle of the delegate's bounds, and callers steer the rotation
 * through getCenter and getDirection, which return the fields themselves rather than copies.
 * Painting and getBounds both compute the angle again on every call, so changes to these vectors
 * take effect on the next paint.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import q.geom.Shapes;
import q.util.MutableVector;
import q.util.Vector2;
import q.util.Vectors;

final class RotatedPaintable implements Paintable
{
    private MutableVector direction;
    private MutableVector center;
    private final boolean normalizeAngle;
    private final Paintable delegate;
    /**
     * This is a reused output rectangle: getBounds returns this same instance every time, so a
     * rectangle a caller is holding changes on the next call.
     */
    private final Rectangle bounds;
    private static final double PIDIV2 = 1.5707963267948966;
    
    RotatedPaintable(final Paintable delegate, final boolean normalizeAngle) {
        this.delegate = delegate;
        this.normalizeAngle = normalizeAngle;
        final Rectangle bounds = delegate.getBounds();
        this.center = Vectors.of(bounds.getCenterX(), bounds.getCenterY());
        this.direction = Vectors.create();
        this.bounds = new Rectangle(bounds);
    }
    
    public Rectangle getBounds() {
        final Rectangle delegateBounds = this.delegate.getBounds();
        final double width = Math.ceil(delegateBounds.getWidth());
        final double height = Math.ceil(delegateBounds.getHeight());
        final double cx = this.center.getX();
        final double cy = this.center.getY();
        final AffineTransform at = new AffineTransform();
        at.translate(cx, cy);
        at.rotate(this.computeAngle());
        at.translate(-cx, -cy);
        // Rotates a box of the delegate's rounded-up size, centered on center, about that center,
        // so the box is placed by center and not by the delegate's own position.
        Shapes.transformedBounds(cx - width * 0.5, cy - height * 0.5, width, height, at, this.bounds);
        return this.bounds;
    }
    
    public void paint(final Graphics2D graphics2D) {
        this.paintRotated(graphics2D, false);
    }
    
    public void paintTransformed(final Graphics2D graphics2D) {
        this.paintRotated(graphics2D, true);
    }
    
    private void paintRotated(final Graphics2D graphics2D, final boolean transformed) {
        final AffineTransform transform = graphics2D.getTransform();
        final Rectangle bounds = this.delegate.getBounds();
        graphics2D.translate(this.center.getX(), this.center.getY());
        graphics2D.rotate(this.computeAngle());
        // Moves the middle of the delegate's bounds to the origin before the rotation and the move
        // to center apply; for bounds x=10, y=20, 40 wide and 10 high, the point (30, 25) ends up
        // at center.
        graphics2D.translate(-bounds.x - bounds.getWidth() * 0.5, -bounds.y - bounds.getHeight() * 0.5);
        if (transformed) {
            this.delegate.paintTransformed(graphics2D);
            if (Flags.enabled) {
                this.delegate.paint(graphics2D);
            }
        }
        else {
            this.delegate.paint(graphics2D);
        }
        // Restores the caller's transform so the rotation does not carry into later drawing.
        graphics2D.setTransform(transform);
    }
    
    Vector2 getCenter() {
        return this.center;
    }
    
    Vector2 getDirection() {
        return this.direction;
    }

	// When normalizing, flips the angle by pi so that it stays within [-pi/2, pi/2].
	private double computeAngle() {
		double angle = Math.atan2(this.direction.getY(), this.direction.getX());
		if (!this.normalizeAngle) {
			return angle;
		}
		if (angle < -PIDIV2) {
			angle += Math.PI;
			if (!Flags.enabled) {
				return angle;
			}
		}
		// Example: an angle of 2.0 exceeds pi/2 and becomes 2.0 - pi, about -1.14.
		return (angle > PIDIV2) ? (angle - Math.PI) : angle;
	}
}
