/*
 * Holds the anchor of a drag and the mapper that turns pointer positions into drag states.
 */
package app.canvas;

import app.geom.MouseCoordinates;

class DragController
{
    private final MouseCoordinates anchor;
    private final CoordinateMapper mapper;

    DragController(final MouseCoordinates anchor, final CoordinateMapper mapper) {
        this.anchor = anchor;
        this.mapper = mapper;
    }

    MouseCoordinates getAnchor() {
        return this.anchor;
    }

    CoordinateMapper getMapper() {
        return this.mapper;
    }
}
