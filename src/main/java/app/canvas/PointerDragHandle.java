/*
 * Drag handle that first lets the base class process a pointer drag and then turns the pointer
 * position into a drag state for its host. The coordinates are snapped first, then mapped through
 * the host controller's mapper against the host graph.
 */
package app.canvas;

import app.geom.MouseCoordinates;

final class PointerDragHandle extends BaseDragHandle {
    private final Host host;


    PointerDragHandle(final Host host, final Anchor owner, final MouseCoordinates start, final byte snapMask) {
        super(owner, start, snapMask);
        this.host = host;
    }


	MouseCoordinates locate(final double eventX, final double eventY) {
		return this.host.getController()
				.getMapper()
				.map(this.host, this.createDragState(eventX, eventY));
	}

    boolean hasHost() {
        return this.host != null;
    }


    public void drag(final double eventX, final double eventY) {
        super.drag(eventX, eventY);
        // The base drag always runs. The host update is skipped when the handle was built without
        // a host.
        if (this.hasHost()) {
            this.host.applyDragState(this.createDragState(eventX, eventY));
        }

    }


    private DragState createDragState(final double eventX, final double eventY) {
        return this.host.getController().getMapper().map(this.host.getGraph(), new MouseCoordinates(this.snapX(eventX), this.snapY(eventY)));
    }

}
