/*
 * The view of a Route. Its component paints the added painters in world coordinates: the center
 * sits in the middle of the component and one world unit spans zoom pixels. While they paint, the
 * Graphics2D holds a GraphicsContext whose parent is this tree.
 */
package app.canvas;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;

public class Tree implements Parent, Scene
{
    private final Route route;
    private final List painters;
    private final JComponent component;
    private final Map renderingHints;
    private final Point2D.Double center;
    private double zoom;
    private boolean antialiased;

    public Tree(final Route route) {
        this.route = route;
        this.painters = new ArrayList();
        // A null map gives an empty hint set; whatever callers put into it is added on every
        // paint, after the antialiasing hints, so it can override them.
        this.renderingHints = new RenderingHints(null);
        this.center = new Point2D.Double();
        this.zoom = 1.0;
        // Antialiasing is on by default; tests turn it off so drawn pixels keep their exact color.
        this.antialiased = true;
        this.component = new JComponent() {
            protected void paintComponent(final Graphics g) {
                Tree.this.paint((Graphics2D) g);
            }
        };
        // The tree makes itself the route's parent, so Route.getParent reads null until a Tree is
        // built for it.
        route.parent = this;
    }

    private void paint(final Graphics2D g) {
        // Paints on a copy of the Graphics2D so the hints and transforms set below never leak into
        // the caller's Graphics; the copy is disposed in finally even if a painter throws.
        final Graphics2D gfx = (Graphics2D) g.create();
        try {
            if (this.antialiased) {
                gfx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                gfx.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            }
            gfx.addRenderingHints(this.renderingHints);
            gfx.setRenderingHint(GraphicsContexts.KEY, new GraphicsContext(this));
            // The three steps map a world point p to pixel (p - center) * zoom + size / 2.
            // Example: center 100,0, zoom 2, width 100: world x 125 goes to (125 - 100) * 2 + 50 =
            // 100, the right edge.
            gfx.translate(this.component.getWidth() * 0.5, this.component.getHeight() * 0.5);
            gfx.scale(this.zoom, this.zoom);
            gfx.translate(-this.center.x, -this.center.y);
            // Painters run in the order they were added, so later ones draw over earlier ones.
            for (final Iterator it = this.painters.iterator(); it.hasNext();) {
                ((Painter) it.next()).paint(gfx);
            }
        }
        finally {
            gfx.dispose();
        }
    }

    public Route getRoute() {
        return this.route;
    }

    public JComponent getComponent() {
        return this.component;
    }

    public void addPainter(final Painter painter) {
        this.painters.add(painter);
        this.repaint();
    }

    public void removePainter(final Painter painter) {
        this.painters.remove(painter);
        this.repaint();
    }

    public Point2D getCenter() {
        // Returns a copy, so moving the returned point does not move the view; use setCenter for
        // that.
        return (Point2D) this.center.clone();
    }

    public void setCenter(final double x, final double y) {
        // Unlike addPainter and removePainter, setting the center, the zoom or antialiasing does
        // not repaint; call repaint to show the change.
        this.center.setLocation(x, y);
    }

    public double getZoom() {
        return this.zoom;
    }

    public void setZoom(final double zoom) {
        this.zoom = zoom;
    }

    public boolean isAntialiased() {
        return this.antialiased;
    }

    public void setAntialiased(final boolean antialiased) {
        this.antialiased = antialiased;
    }

    /**
     * The hints added to every paint; changes to the map take effect on the next paint.
     */
    public Map getRenderingHints() {
        return this.renderingHints;
    }

    public void repaint() {
        this.component.repaint();
    }

    /**
     * The world rectangle the component shows.
     */
    public Rectangle2D getVisibleRect() {
        // Inverts the mapping of paint: a 100 by 100 component at zoom 2 centered on 100,0 shows
        // the world from 75,-25 to 125,25.
        final double w = this.component.getWidth() / this.zoom;
        final double h = this.component.getHeight() / this.zoom;
        return new Rectangle2D.Double(this.center.x - w * 0.5, this.center.y - h * 0.5, w, h);
    }
}
