/*
 * The shared strokes: a wide one for highlighted lines and the regular one.
 */
package app.canvas;

import java.awt.BasicStroke;
import java.awt.Stroke;

final class Strokes
{
    static final Stroke highlight = new BasicStroke(3.0f);
    static final Stroke regular = new BasicStroke(1.0f);

    private Strokes() {
    }
}
