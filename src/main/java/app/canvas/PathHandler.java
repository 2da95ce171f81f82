/*
 * One step of an EdgeRenderer path layout. Handlers are put in their natural order, then each may
 * move the adjusted point and returns the state handed to the next one. Afterwards a handler that
 * is not valid for the result is dropped, and only one handler per non-null key is kept.
 */
package app.canvas;

import app.geom.MouseCoordinates;
import java.awt.geom.Point2D;

public interface PathHandler extends Comparable
{
    byte apply(final MouseCoordinates point, final Point2D.Double adjusted, final byte state);

    boolean isValid(final MouseCoordinates point, final MouseCoordinates result, final byte state);

    Object getKey();
}
