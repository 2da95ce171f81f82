/*
 * The realizer of one edge: its colour and whether it is active. It is bound to its edge when the
 * edge is made, and invalidate drops the edge again.
 */
package app.canvas;

import app.reflect.Edge;
import java.awt.Color;

public class Bender
{
    private Color color;
    private boolean active;
    Edge edge;

    public Bender() {
        this.color = Color.BLACK;
    }

    public Color getColor() {
        return this.color;
    }

    public void setColor(final Color color) {
        this.color = color;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    void bind(final Edge edge) {
        this.edge = edge;
    }

    /**
     * The copy has the same colour and active flag and is bound to no edge.
     */
    Bender createCopy() {
        final Bender copy = new Bender();
        copy.color = this.color;
        copy.active = this.active;
        return copy;
    }

    void invalidate() {
        this.edge = null;
    }
}
