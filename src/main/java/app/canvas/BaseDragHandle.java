/*
 * A drag handle that records the pointer and can snap it to the start: bit 1 of the snap mask
 * keeps the start's x, bit 2 the start's y.
 */
package app.canvas;

import app.geom.MouseCoordinates;

class BaseDragHandle
{
    final Anchor owner;
    final MouseCoordinates start;
    private final byte snapMask;
    double lastX;
    double lastY;

    BaseDragHandle(final Anchor owner, final MouseCoordinates start, final byte snapMask) {
        this.owner = owner;
        this.start = start;
        this.snapMask = snapMask;
        this.lastX = start.x;
        this.lastY = start.y;
    }

    public void drag(final double x, final double y) {
        this.lastX = x;
        this.lastY = y;
    }

    double snapX(final double x) {
        return ((this.snapMask & 1) != 0) ? this.start.x : x;
    }

    double snapY(final double y) {
        return ((this.snapMask & 2) != 0) ? this.start.y : y;
    }
}
