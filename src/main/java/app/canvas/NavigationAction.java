/*
 * Action that pans the navigator's camera one step in a fixed direction each time it fires, and
 * owns a repeating Swing timer that fires this same action. The direction byte picks both the
 * tooltip text and the offset: 1, 4 and 8 mean up, right and left, and any other value means down.
 */
package app.canvas;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.Timer;

class NavigationAction extends AbstractAction {

    final Timer timer;

    private final byte direction;
    private final Navigator navigator;


    /**
     * Creates a <code>NavigationAction</code> instance.
     *
     * @param direction Determines the direction.
     */
    public NavigationAction(final Navigator navigator, final byte direction, final Icon icon) {
        super();
        this.navigator = navigator;
        this.direction = direction;

        if (icon != null)
            this.putValue(Action.SMALL_ICON, icon);

        // These cases must stay in step with the switch in actionPerformed, which moves the camera
        // using the same direction values.
        switch (direction) {
        case 1:
            this.putValue(Action.SHORT_DESCRIPTION, "Navigate Up");
            break;
        case 4:
            this.putValue(Action.SHORT_DESCRIPTION, "Navigate Right");
            break;
        case 8:
            this.putValue(Action.SHORT_DESCRIPTION, "Navigate Left");
            break;
        default:
            this.putValue(Action.SHORT_DESCRIPTION, "Navigate Down");
        	break;
        }

        // Once started, the timer waits 300 ms and then repeats every 30 ms, so a running timer
        // pans continuously.
        this.timer = new Timer(30, this);
        this.timer.setRepeats(true);
        this.timer.setInitialDelay(300);
    }

    /**
     * Called upon an action event.
     *
     * @param ignored the action event, not used.
     */
    public void actionPerformed(final ActionEvent ignored) {
        double offsetX = 0.0d;
        double offsetY = 0.0d;
        final Point2D oldCenter = this.navigator.camera.getCenter();
        final double step = this.navigator.getStep();
        switch (this.direction) {
        case 1:
            offsetY += -step;
            break;
        case 4:
            offsetX += step;
            break;
        case 8:
            offsetX += -step;
            break;
        default:
            offsetY += step;
        	break;
        }

        // In zoom-relative mode the step shrinks as the zoom grows: step 10 at zoom 2 moves the
        // center 5 units, so panning looks equally fast at any zoom.
        if (Navigator.isZoomRelative(this.navigator)) {
            offsetX /= this.navigator.camera.getZoom();
            offsetY /= this.navigator.camera.getZoom();
        }

        this.navigator.camera.setCenter(oldCenter.getX() + offsetX, oldCenter.getY() + offsetY);
        this.navigator.camera.repaint();
    }


    /**
     * Returns the direction (see {@link Navigator}).
     *
     * @return the direction.
     */
    public byte getDirection() {
        return this.direction;
    }


    /**
     * Returns the timer.
     *
     * @return the timer.
     */
    public Timer getTimer() {
        return this.timer;
    }

}
