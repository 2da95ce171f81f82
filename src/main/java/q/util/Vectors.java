/*
 * Makes mutable vectors.
 */
package q.util;

public final class Vectors
{
    private Vectors() {
    }

    /**
     * Each call makes a new instance, so setting one never affects another.
     */
    public static MutableVector of(final double x, final double y) {
        return new MutableVector(x, y);
    }

    /**
     * The zero vector.
     */
    public static MutableVector create() {
        return of(0.0, 0.0);
    }
}
