/*
 * A Painter that can also paint under a transform its caller has already set up.
 */
package app.canvas;

import java.awt.Graphics2D;

public interface Paintable extends Painter
{
    void paintTransformed(final Graphics2D graphics2D);
}
