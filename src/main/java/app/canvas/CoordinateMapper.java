/*
 * Maps pointer positions of a drag from start to end into drag states, which hold the position as
 * an offset from start, and drag states back into positions.
 */
package app.canvas;

import app.geom.MouseCoordinates;

class CoordinateMapper
{
    private final MouseCoordinates start;
    private final MouseCoordinates end;

    CoordinateMapper(final MouseCoordinates start, final MouseCoordinates end) {
        this.start = start;
        this.end = end;
    }

    static MouseCoordinates getStart(final CoordinateMapper mapper) {
        return mapper.start;
    }

    static MouseCoordinates getEnd(final CoordinateMapper mapper) {
        return mapper.end;
    }

    /**
     * Example: with start (10, 20), the point (15, 18) gives the offset (5, -2).
     */
    DragState map(final Route route, final MouseCoordinates point) {
        return new DragState(route, point.x - this.start.x, point.y - this.start.y);
    }

    MouseCoordinates map(final Host host, final DragState state) {
        return new MouseCoordinates(this.start.translatedX(state.dx), this.start.translatedY(state.dy));
    }
}
