/*
 * A dragged segment, running from its mapper's start to its end.
 */
package app.canvas;

class DragSegment
{
    private final CoordinateMapper mapper;

    DragSegment(final CoordinateMapper mapper) {
        this.mapper = mapper;
    }

    static CoordinateMapper getMapper(final DragSegment segment) {
        return segment.mapper;
    }
}
