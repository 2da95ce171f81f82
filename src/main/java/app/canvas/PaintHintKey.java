/*
 * Rendering hint key that accepts only paint hint values.
 */
package app.canvas;

import java.awt.RenderingHints;

final class PaintHintKey extends RenderingHints.Key {

    PaintHintKey() {
        // RenderingHints.Key allows one instance per subclass and id, so constructing a second
        // PaintHintKey throws.
        super(443556);
    }

    /**
     * Indicates if a value is compatible with this key.
     *
     * @param val the value which to check for compatibility.
     * @return {@code true} if the value is compatible, {@code false} otherwise.
     */
    public final boolean isCompatibleValue(final Object val) {
        return val instanceof PaintHint;
    }

}
