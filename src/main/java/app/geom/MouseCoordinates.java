/*
 * An immutable pointer position in world coordinates.
 */
package app.geom;

public final class MouseCoordinates
{
    /**
     * One shared instance for 0,0; code may hand it back as is, so identity checks against it can
     * hold.
     */
    public static final MouseCoordinates ORIGIN = new MouseCoordinates(0.0, 0.0);

    public final double x;
    public final double y;

    public MouseCoordinates(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Returns a plain number and leaves this instance unchanged.
     */
    public double translatedX(final double dx) {
        return this.x + dx;
    }

    public double translatedY(final double dy) {
        return this.y + dy;
    }
}
