/*
 * Draws a vertical guide through the drag anchor that reaches 60 units beyond both the anchor and
 * the mouse position, with a handle at the anchor.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import app.geom.MouseCoordinates;

class GuideLinePainter implements Painter
{
    private final DragController m_dragController;
    private final MouseCoordinates m_mouse;
    
    GuideLinePainter(final DragController dragController, final MouseCoordinates mouse) {
        this.m_dragController = dragController;
        this.m_mouse = mouse;
    }
    
    public void paint(final Graphics2D graphics2D) {
        final double min = Math.min(this.m_dragController.getAnchor().y, this.m_mouse.y);
        final double max = Math.max(this.m_dragController.getAnchor().y, this.m_mouse.y);
        graphics2D.draw(new Line2D.Double(this.m_dragController.getAnchor().x, min - 60.0, this.m_dragController.getAnchor().x, max + 60.0));
        Draw.drawHandle(graphics2D, this.m_dragController.getAnchor().x, this.m_dragController.getAnchor().y);
    }
    
    public Rectangle getBounds() {
        final double minimum = Math.min(this.m_dragController.getAnchor().y, this.m_mouse.y);
        final double maximum = Math.max(this.m_dragController.getAnchor().y, this.m_mouse.y);
        // Adds a 10-unit margin around the line. With anchor y 100 and mouse y 150, the line spans
        // 40 to 210 and the box spans 30 to 220 (top 100 - 70, height 50 + 140), 20 wide and
        // centered on the anchor x.
        return new Rectangle((int)(this.m_dragController.getAnchor().x - 10.0), (int)(minimum - 60.0 - 10.0), 20, (int)(maximum - minimum + 140.0));
    }
}
