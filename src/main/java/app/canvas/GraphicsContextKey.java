/*
 * Rendering hint key whose only accepted values are graphics contexts.
 */
package app.canvas;

import java.awt.RenderingHints;

/**
 * Custom rendering hints key for storing a {@link GraphicsContext} in a {@link Graphics2D} object.
 */
class GraphicsContextKey extends RenderingHints.Key {

    GraphicsContextKey() {
        // RenderingHints.Key allows one instance per subclass and id, so a second construction
        // throws.
        super(6002);
    }


    public boolean isCompatibleValue(final Object obj) {
        return obj instanceof GraphicsContext;
    }


    public String toString() {
        return "Graphics context key";
    }

}
