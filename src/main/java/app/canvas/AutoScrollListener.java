/*
 * Timer listener that, on each tick, scrolls the viewer's camera by the stored offsets and replays
 * the last mouse position as a drag event, so drag handling keeps up with the scrolled view.
 * Nothing happens while the viewer has no camera.
 */
package app.canvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

final class AutoScrollListener implements ActionListener {

    private final Viewer viewer;

	int offsetY;


	int offsetX;


	MouseEvent lastMouse;


	AutoScrollListener(final Viewer viewer) {
		this.viewer = viewer;
	}


	public void actionPerformed(final ActionEvent e) {
		if (this.viewer.camera != null) {
			final Point2D center = this.viewer.camera.getCenter();
			final double z = this.viewer.camera.getZoom();

			// Each offset is divided by three times the zoom: offsetX 30 at zoom 2 moves the
			// center by 5 units.
			this.viewer.camera.setCenter(center.getX() + this.offsetX / (3d * z), center.getY() + this.offsetY / (3d * z));
			this.viewer.camera.repaint();

			if (this.lastMouse != null) {
				MouseEvent event = null;
				if (!Viewer.useLegacyEvents()) {
					// falls back to the constructor without a button argument when this one cannot be linked
					try {
						event = new MouseEvent(this.viewer.camera.getComponent(), MouseEvent.MOUSE_DRAGGED, e.getWhen(), this.lastMouse.getModifiers(), this.lastMouse.getX(), this.lastMouse.getY(), this.lastMouse.getClickCount(), this.lastMouse.isPopupTrigger(), this.lastMouse.getButton());
					} catch (LinkageError ignored) {
						// The flag is kept by Viewer, so later ticks go straight to the
						// constructor without a button argument.
						Viewer.setUseLegacyEvents(true);
					}
				}
				if (Viewer.useLegacyEvents()) {
					event = new MouseEvent(this.viewer.camera.getComponent(), MouseEvent.MOUSE_DRAGGED, 0, this.lastMouse.getModifiers(), this.lastMouse.getX(), this.lastMouse.getY(), this.lastMouse.getClickCount(), this.lastMouse.isPopupTrigger());
				}
				this.viewer.camera.getComponent().dispatchEvent(event);
			}
		}
	}

}
