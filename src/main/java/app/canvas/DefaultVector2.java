/*
 * The zero vector.
 */
package app.canvas;

import q.util.Vector2;

final class DefaultVector2 implements Vector2
{
    /**
     * Both getters return 0.0, so an instance carries no state.
     */
    public double getX() {
        return 0.0;
    }

    public double getY() {
        return 0.0;
    }
}
