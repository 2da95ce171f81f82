/*
 * A drag position within a route, as an offset from the drag's start.
 */
package app.canvas;

final class DragState
{
    final Route route;
    final double dx;
    final double dy;

    DragState(final Route route, final double dx, final double dy) {
        this.route = route;
        this.dx = dx;
        this.dy = dy;
    }
}
