/*
 * A Vector2 whose coordinates can be set.
 */
package q.util;

public class MutableVector implements Vector2
{
    private double x;
    private double y;

    /**
     * The constructor is package-private; code outside q.util makes one through Vectors.
     */
    MutableVector(final double x, final double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    /**
     * Both coordinates change at once, and every holder of this instance sees the new values.
     */
    public void set(final double x, final double y) {
        this.x = x;
        this.y = y;
    }
}
