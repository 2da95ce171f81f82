/*
 * Holds the one GraphicsContextKey and reads the GraphicsContext stored under it.
 */
package app.canvas;

import java.awt.Graphics2D;

final class GraphicsContexts
{
    static final GraphicsContextKey KEY = new GraphicsContextKey();

    private GraphicsContexts() {
    }

    /**
     * Null when no context is stored in the graphics.
     */
    static GraphicsContext contextOf(final Graphics2D gfx) {
        return (GraphicsContext) gfx.getRenderingHint(KEY);
    }
}
