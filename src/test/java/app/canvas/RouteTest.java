/*
 * Tests the graph model on real Routes: BendableEdge, ConnectionCollector,
 * EdgeCursorIterator, MarkedEdgeFilter, GraphNodePredicate, AbstractLabelledRealizer
 * and PathPoint.
 */
package app.canvas;

import static org.junit.Assert.*;

import app.reflect.Edge;
import app.reflect.Mapping;
import app.reflect.Node;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class RouteTest {
    private final Route r = new Route();
    /**
     * a and b are created first on a fresh Route for each test.
     */
    private final Node a = node(), b = node();

    private Node node() {
        return r.createNode(0, 0, 1, 1);
    }

    /**
     * Creating an edge with a Bender binds the Bender to it. Splitting on the Route gives a
     * BendableEdge with a new handler bound to the new edge and active like the original.
     * Splitting on any other Element gives a plain Edge. removeEdge unbinds the Bender, and an
     * edge made with null splits to a BendableEdge with a null handler.
     */
    @Test public void bendableEdgeBindsSplitsAndDetaches() {
        Bender bender = new Bender();
        bender.setActive(true);
        Edge e = r.createEdge(a, b, bender);
        assertSame(e, bender.edge);
        BendableEdge s = (BendableEdge) e.split(r, b, a);
        assertNotSame(bender, s.handler);
        assertSame(s, s.handler.edge);
        assertTrue(s.handler.isActive());
        assertEquals(Edge.class, e.split(new app.reflect.Element() {}, b, a).getClass());
        r.removeEdge(e);
        assertFalse(a.outEdges().valid());
        assertNull(bender.edge);
        Edge plain = r.createEdge(a, b, null);
        assertNull(((BendableEdge) plain.split(r, b, a)).handler);
        r.removeEdge(plain);
    }

    /**
     * c ends at depth 2, the later of 1 and 2, and d at 3, so c to d is one step and gets
     * selected. c to c is zero steps and c to e is 2 to 4, so neither is. commitPairs returns
     * true, and a second commit adds nothing to the cleared list.
     */
    @Test public void connectionCollectorSelectsEdgesOneStepApart() {
        Node c = node(), d = node(), e = node(), u = node();
        List sel = new ArrayList();
        ConnectionCollector cc = new ConnectionCollector(new ArrayList(), sel);
        cc.addNode(a);
        cc.addConnection(a, null, b, 1);
        cc.addConnection(a, null, c, 1);
        cc.addConnection(b, null, c, 2); // the latest depth counts
        cc.addConnection(c, null, d, 3);
        cc.addConnection(d, null, e, 4);
        Edge cd = r.createEdge(c, d, null);
        cc.recordPair(c, cd, d, 0);
        cc.recordPair(c, cd, d, 0); // already selected: not added twice
        cc.recordPair(c, r.createEdge(c, c, null), c, 0);
        cc.recordPair(c, r.createEdge(c, e, null), e, 0);
        cc.recordPair(u, r.createEdge(u, b, null), b, 0); // 0 + 1 == 1, but u was never added
        assertTrue(cc.commitPairs(0));
        assertEquals(Arrays.asList(cd), sel);
        sel.clear();
        cc.commitPairs(0);
        assertTrue(sel.isEmpty());
    }

    @Test public void edgeCursorIteratorCollectsOneEdgeAtATime() {
        final Node n = node(), g = node(), v = node(), w = node();
        // The lookup maps w to the router's g and leaves every other node as it is. a, n and v are
        // marked visited.
        EdgeRouter router = new EdgeRouter(new NodeLookup() {
            public Node nodeFor(Node x) { return x == w ? g : x; }
        }, g);
        router.visited.set(a.index());
        router.visited.set(n.index());
        router.visited.set(v.index());
        r.createEdge(n, n, null);
        r.createEdge(n, a, null); // back to the source a, though a was visited
        r.createEdge(n, b, null);
        Edge toW = r.createEdge(n, w, null), toV = r.createEdge(n, v, null);
        EdgeCursorIterator it = new EdgeCursorIterator(router, a, n);
        // After two advances, both returning false, only the edge to w, which maps to g, is
        // pending. A third advance returns true with the edge to the visited v. The loop, the edge
        // back to a and the edge to b do not appear.
        assertFalse(it.advance());
        assertFalse(it.advance());
        assertEquals(Arrays.asList(toW), router.pending);
        router.pending.clear();
        assertTrue(it.advance());
        assertEquals(Arrays.asList(toV), router.pending);
    }

    @Test public void markedEdgeFilterAndGraphNodePredicate() {
        final Edge e = r.createEdge(a, b, null);
        // Only the EdgeMark.MARKED value itself counts: the string "MARKED" and a null key both
        // give false.
        MarkedEdgeFilter f = new MarkedEdgeFilter(null, new Mapping() {
            public Object get(Object k) { return k == e ? EdgeMark.MARKED : k == null ? null : "MARKED"; }
        });
        assertTrue(f.getBool(e));
        assertFalse(f.getBool(r.createEdge(a, b, null)));
        assertFalse(f.getBool(null));
        // Gives true for a node of r and false for a node of another Route. A non-Node argument
        // throws ClassCastException.
        GraphNodePredicate p = new GraphNodePredicate(r);
        assertTrue(p.test(b));
        assertFalse(p.test(new Route().createNode(0, 0, 1, 1)));
        try {
            p.test("a");
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test public void labelsAndPathPoints() {
        Edge e = r.createEdge(a, b, null), e2 = r.createEdge(b, a, null);
        // A realizer given an edge at construction starts its labels with it, and addLabel appends
        // after it.
        AbstractLabelledRealizer none = new AbstractLabelledRealizer(r) {}, one = new AbstractLabelledRealizer(r, e) {};
        none.addLabel(e2);
        one.addLabel(e2);
        assertEquals(Arrays.asList(e2), none.labels);
        assertEquals(Arrays.asList(e, e2), one.labels);
        // p keeps the default type 0 and starts the path with a move to (1, 0), so q's type 1 adds
        // a line to (0, 2), the second segment.
        PathPoint p = new PathPoint(), q = new PathPoint();
        p.x = 1;
        q.type = 1;
        q.y = 2;
        GeneralPath path = new GeneralPath();
        p.appendTo(path); // a lineTo here would throw
        q.appendTo(path);
        PathIterator pi = path.getPathIterator(null);
        pi.next();
        assertEquals(PathIterator.SEG_LINETO, pi.currentSegment(new float[6]));
        double[] d = new double[2];
        float[] f = new float[2];
        // q has type 1 and p type 0, so the sum 1 fits each call returning its point's type. d[1]
        // is q's y 2 and f[0] is p's x 1, which sum to 3.
        assertEquals(1, q.copyTo(d) + p.copyToFloats(f));
        assertEquals(3, d[1] + f[0], 0);
        AffineTransform at = AffineTransform.getTranslateInstance(10, 20);
        // Translating by (10, 20) takes q's (0, 2) to f = (10, 22) and p's (1, 0) to d = (11, 20).
        assertEquals(1, q.transformFloats(f, at) + p.transformDoubles(d, at));
        assertEquals(22, f[1], 0);
        assertEquals(11, d[0], 0);
    }
}
