/*
 * The library's example: a route of three nodes and two edges shown by a Tree in a window, the
 * nodes painted as labels through a NodeCellPainter, an arrow laid out by an EdgeRenderer, and the
 * shared registries, a metric and a date printed.
 */
import app.canvas.*;
import app.canvas.Painter;
import app.geom.MouseCoordinates;
import app.metrics.Metric;
import app.reflect.*;
import com.intellij.crypto.DateUtils;
import java.awt.*;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.*;
import java.util.List;
import javax.swing.*;

public class Example {
    /** EdgeRenderer's layoutPath and attach are protected: a subclass opens them. */
    static class Arrow extends EdgeRenderer {
        Arrow(Tree tree) { super(tree); }

        /**
         * The one handler goes into a list because layoutPath takes a list of handlers; attach and
         * setPosition run before layoutPath.
         */
        void show(PathHandler handler, MouseCoordinates from, MouseCoordinates to) {
            attach();
            setPosition(from);
            List handlers = new ArrayList();
            handlers.add(handler);
            layoutPath(handlers, to);
        }
    }

    public static void main(String[] args) {
        Route route = new Route();
        Node a = route.createNode(-150, -60, 80, 30), b = route.createNode(-40, 30, 80, 30), c = route.createNode(70, -60, 80, 30);
        Edge ab = route.createEdge(a, b, new Bender()), bc = route.createEdge(b, c, new Bender());
        Map labels = new HashMap();
        labels.put(a, "Start"); labels.put(b, "Middle"); labels.put(c, "End");
        // A node that has no entry in the map maps to null.
        Mapping labelMap = labels::get;
        // The lambda builds a new JLabel on each call, so no component is shared between cells; a
        // selected cell is orange and any other is light blue.
        NodeCellPainter cells = new NodeCellPainter((tree, flags, label, selected) -> {
            JLabel l = new JLabel(String.valueOf(label), SwingConstants.CENTER);
            l.setOpaque(true);
            l.setBackground(selected ? Color.ORANGE : new Color(220, 235, 255));
            l.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
            return l;
        }, labelMap);

        Tree tree = new Tree(route);
        tree.addPainter(new Painter() {
            public void paint(Graphics2D g) {
                Node[] sources = {a, b};
                Edge[] edges = {ab, bc};
                // sources[i] must be the start of edges[i] (a for ab, b for bc), because the
                // line's first end is read from sources[i]. Each line joins the centres of the two
                // nodes: a node at x 10 with width 80 has its centre at x 50.
                for (int i = 0; i < edges.length; i++) {
                    Flags s = route.getNodeInfo(sources[i]), t = route.getNodeInfo(edges[i].target());
                    g.setColor(route.elementOf(edges[i]).getColor());
                    g.draw(new Line2D.Double(s.getX() + s.getWidth() / 2, s.getY() + s.getHeight() / 2, t.getX() + t.getWidth() / 2, t.getY() + t.getHeight() / 2));
                }
                // Nodes are painted after the edge lines, so the labels cover the line ends that
                // reach each node's centre.
                for (NodeCursor nc = route.getNodeCursor(); nc.hasNext(); nc.advance()) {
                    cells.paintDetailed(route.getNodeInfo(nc.next()), g);
                }
            }
            // The box runs from (-200, -100) to (200, 100); anything painted outside it lies
            // outside the area this painter reports.
            public Rectangle getBounds() { return new Rectangle(-200, -100, 400, 200); }
        });

        Arrow arrow = new Arrow(tree);
        arrow.setColor(Color.RED);
        arrow.show(new PathHandler() {
            // The returned 1 is the state handed to the next handler in the layout.
            public byte apply(MouseCoordinates point, Point2D.Double adjusted, byte state) {
                adjusted.y = 80; // keeps the arrow on the line y = 80
                return 1;
            }
            // isValid is always true, so this handler is never dropped after layout. Its non-null
            // key means only one handler keyed "baseline" is kept, and compareTo returning 0 gives
            // it no order against other handlers.
            public boolean isValid(MouseCoordinates point, MouseCoordinates result, byte state) { return true; }
            public Object getKey() { return "baseline"; }
            public int compareTo(Object o) { return 0; }
        }, new MouseCoordinates(-150, 80), new MouseCoordinates(150, 120));

        Map configMap = Realizer.getRegistry().createMap();
        // toString is overridden so that the printed lookup result shows a readable name.
        FillConfig fill = new FillConfig() { public String toString() { return "light blue fill"; } };
        configMap.put(FillConfig.class, fill);
        Realizer.getRegistry().register("example", configMap);
        System.out.println("lookup: " + Realizer.getRegistry().lookup("example", FillConfig.class));
        // The default map is registered under "example" before getHandler asks that name for its
        // PathCalculator.
        Attributes.getRegistry().register("example", Attributes.getRegistry().createDefaultMap());
        System.out.println("getHandler: " + Attributes.getRegistry().getHandler("example", PathCalculator.class));
        System.out.println("metric: " + Metric.of(42).getValue());
        System.out.println("date: " + DateUtils.dateOf(2026, Calendar.DECEMBER, 16, 0L).toInstant());

        // The window is built on the Swing event thread, and main returns without waiting for it;
        // DISPOSE_ON_CLOSE disposes the frame when it is closed.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("app.canvas example");
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(tree.getComponent());
            frame.setSize(420, 300);
            frame.setVisible(true);
        });
    }
}
