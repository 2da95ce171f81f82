/*
 * Draws one segment of a DragSegment with the highlight stroke, from its mapper's start point to
 * its end point, passing dx and dy to each point's translatedX and translatedY. Afterwards the
 * stroke is set to Strokes.regular rather than to whatever stroke the caller had.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class SegmentPainter implements Painter
{
    private final double dy;
    private final double dx;
    private final DragSegment segment;
    
    SegmentPainter(final DragSegment segment, final double dx, final double dy) {
        this.segment = segment;
        this.dx = dx;
        this.dy = dy;
    }
    
    public void paint(final Graphics2D graphics2D) {
        final double x = CoordinateMapper.getEnd(DragSegment.getMapper(this.segment)).translatedX(this.dx);
        final double y = CoordinateMapper.getEnd(DragSegment.getMapper(this.segment)).translatedY(this.dy);
        graphics2D.setStroke(Strokes.highlight);
        graphics2D.draw(new Line2D.Double(CoordinateMapper.getStart(DragSegment.getMapper(this.segment)).translatedX(this.dx), CoordinateMapper.getStart(DragSegment.getMapper(this.segment)).translatedY(this.dy), x, y));
        graphics2D.setStroke(Strokes.regular);
    }
    
    public Rectangle getBounds() {
        final double x = CoordinateMapper.getEnd(DragSegment.getMapper(this.segment)).translatedX(this.dx);
        final double y = CoordinateMapper.getEnd(DragSegment.getMapper(this.segment)).translatedY(this.dy);
        final Rectangle2D.Double area = new Rectangle2D.Double(x, y, 0.0, 0.0);
        area.add(CoordinateMapper.getStart(DragSegment.getMapper(this.segment)).translatedX(this.dx), CoordinateMapper.getStart(DragSegment.getMapper(this.segment)).translatedY(this.dy));
        final Rectangle bounds = area.getBounds();
        // Example: end points (10, 10) and (30, 20) give a 20 by 10 box at (10, 10), which grows
        // to 30 by 20 at (5, 5); a zero-length segment still yields a 10 by 10 box.
        bounds.grow(5, 5);
        return bounds;
    }
}
