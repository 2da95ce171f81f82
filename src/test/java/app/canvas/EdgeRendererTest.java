/* Tests EdgeRenderer: layoutPath, its painter on a Tree through attach / reset and the
 * drawArrows / drawArrowTails geometry, isInView / isLineVisible, collectSegments. */
package app.canvas;

import static org.junit.Assert.*;

import app.canvas.nested.NodeLayout;
import app.geom.MouseCoordinates;
import app.reflect.Node;
import java.awt.*;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.*;
import java.util.List;
import org.junit.Test;

public class EdgeRendererTest {
  /**
   * Shared by every test; handler calls append "rank:state", so the test that reads it clears it
   * first.
   */
  static final List log = new ArrayList();

  /**
   * Rank sorts handlers; apply records its call, shifts the point by dx, dy and returns ret as the
   * next state; valid and key feed the filtering test.
   */
  static class H implements PathHandler {
    int rank; double dx, dy; byte ret; boolean valid = true; Object key;
    H(int rank, double dx, double dy, int ret, Object key) {
      this.rank = rank; this.dx = dx; this.dy = dy; this.ret = (byte) ret; this.key = key;
    }
    public byte apply(MouseCoordinates p, Point2D.Double a, byte s) {
      log.add(rank + ":" + s); a.x += dx; a.y += dy; return ret;
    }
    public boolean isValid(MouseCoordinates p, MouseCoordinates r, byte s) { return valid; }
    public Object getKey() { return key; }
    public int compareTo(Object o) { return rank - ((H) o).rank; }
  }

  static MouseCoordinates at(double x, double y) { return new MouseCoordinates(x, y); }

  /**
   * A 100 by 100 component at zoom 1 centered on 0,0 puts world 0,0 at pixel 50,50.
   */
  static Tree tree() {
    Tree t = new Tree(new Route());
    t.getComponent().setSize(100, 100);
    t.setAntialiased(false);
    return t;
  }

  static BufferedImage paint(Tree t) {
    BufferedImage im = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    // Painting reaches the tree through paintComponent; a pixel nothing drew on reads 0.
    t.getComponent().paint(im.createGraphics());
    return im;
  }

  @Test public void layoutPathRunsSortedHandlersPassingState() {
    EdgeRenderer r = new EdgeRenderer(tree());
    r.setPosition(at(10, 10));
    H a = new H(2, 2, -1, 5, null), b = new H(1, 1, -3, 7, null);
    r.addHandler(b);
    List path = new ArrayList(Arrays.asList(a));
    log.clear();
    // b (rank 1) runs before a (rank 2): b gets state 0 and returns 7, and a gets 7. The deltas
    // sum to 1 + 2 = 3 and -3 - 1 = -4, so 10,10 comes back as 13,6.
    MouseCoordinates m = r.layoutPath(path, at(10, 10));
    assertEquals("[1:0, 2:7]", log.toString());
    assertEquals(13, m.x, 0); assertEquals(6, m.y, 0);
    assertEquals(3, EdgeRenderer.deltaXOf(r), 0); assertEquals(-4, EdgeRenderer.deltaYOf(r), 0);
    // The merged and sorted handlers are kept in the very list that was passed in.
    assertSame(path, r.getPathHandlers()); assertEquals(Arrays.asList(b, a), path);
    // states 1 then 0: the point itself
    b.ret = 1; a.ret = 0;
    MouseCoordinates p = at(12, 8);
    assertSame(p, r.layoutPath(new ArrayList(Arrays.asList(a)), p));
    // After this run the stored x delta reads 2, and a run with no handlers leaves it unchanged.
    assertEquals(2, EdgeRenderer.deltaXOf(r), 0);
    // no handlers
    r.clearHandlers();
    assertSame(p, r.layoutPath(new ArrayList(), p));
    assertEquals(2, EdgeRenderer.deltaXOf(r), 0);
  }

  @Test public void layoutPathDropsInvalidAndDuplicateKeyedHandlers() {
    EdgeRenderer r = new EdgeRenderer(tree());
    H a = new H(1, 0, 0, 1, "k"), b = new H(1, 0, 0, 1, "k"), d = new H(2, 0, 0, 1, "j"),
      c = new H(3, 0, 0, 1, "j"), e = new H(4, 0, 0, 1, null), f = new H(5, 0, 0, 1, null);
    c.valid = false;
    r.addHandler(b); // same rank and key as a, but after it: b wins
    List path = new ArrayList(Arrays.asList(c, f, a, e, d));
    r.layoutPath(path, MouseCoordinates.ORIGIN);
    // c is invalid and gone; of the two rank-1 "k" handlers only b stays; d keeps key j alone once
    // c is dropped; e and f both stay with a null key.
    assertEquals(Arrays.asList(b, d, e, f), path);
  }

  @Test public void attachedRendererPaintsOnTheTreeUntilReset() {
    Tree t = tree();
    EdgeRenderer r = new EdgeRenderer(t);
    int red = Color.RED.getRGB();
    r.setColor(Color.RED);
    r.setPosition(at(-20, 0));
    r.addHandler(new H(0, 0, 0, 1, null));
    r.attach();
    // Attached, but with no path laid out yet, the center pixel stays empty.
    assertEquals(0, paint(t).getRGB(50, 50));
    r.layoutPath(new ArrayList(), at(20, 0));
    BufferedImage im = paint(t);
    // The line from -20,0 to 20,0 spans pixels 30 to 70 on row 50; 30,54 lies four pixels off it
    // at its start, and 72,50 just past its end stays empty.
    assertEquals(red, im.getRGB(50, 50));
    assertEquals(red, im.getRGB(30, 54));
    assertEquals(0, im.getRGB(72, 50));
    r.setVisible(false);
    // Hiding stops the drawing without detaching, so setVisible(true) can bring it back.
    assertEquals(0, paint(t).getRGB(50, 50));
    r.setVisible(true);
    r.reset();
    assertTrue(r.getPathHandlers().isEmpty());
    assertSame(MouseCoordinates.ORIGIN, r.getPosition());
    r.layoutPath(new ArrayList(Arrays.asList(new H(0, 0, 0, 1, null))), at(20, 0));
    assertEquals(1, r.getPathHandlers().size());
    // After reset the segment from the origin to 20,0 would cross pixel 60,50, yet it stays empty:
    // the reset renderer no longer paints on the tree.
    assertEquals(0, paint(t).getRGB(60, 50));
  }

  static BufferedImage draw(boolean bars, double[] l) {
    BufferedImage im = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = im.createGraphics();
    // The shift of 10 keeps legs on the negative side of a line inside the 60 by 60 image.
    g.translate(10, 10);
    if (bars) EdgeRenderer.drawArrows(g, l[0], l[1], l[2], l[3]);
    else EdgeRenderer.drawArrowTails(g, l[0], l[1], l[2], l[3]);
    return im;
  }

  @Test public void arrowsAndTailsFollowTheCommentedGeometry() {
    // leg ends (shifted by 10) of the comment's (0,0)-(20,0), of an upward line, of a 3-4-5 one
    int[][][] legs = {{{15, 15}, {15, 5}, {25, 15}, {25, 5}}, {{15, 25}, {5, 25}, {15, 15}, {5, 15}},
      {{9, 17}, {17, 11}, {33, 49}, {41, 43}}};
    double[][] lines = {{0, 0, 20, 0}, {0, 20, 0, 0}, {0, 0, 30, 40}};
    for (int k = 0; k < 2; k++) {
      for (int i = 0; i < 3; i++) {
        BufferedImage im = draw(k == 0, lines[i]);
        for (int[] q : legs[i]) assertNotEquals(0, im.getRGB(q[0], q[1]));
      }
      BufferedImage im = draw(k == 0, lines[0]);
      // Only drawArrows marks world 0,4 and 20,-4, four units off the line at its two ends;
      // drawArrowTails leaves both empty.
      assertEquals(k == 0, im.getRGB(10, 14) != 0 && im.getRGB(30, 6) != 0);
    }
  }

  @Test public void viewTestsUseTheTreesVisibleWorldRectangle() {
    Tree t = tree();
    Route r = t.getRoute();
    EdgeRenderer e = new EdgeRenderer(t);
    t.setCenter(100, 0);
    t.setZoom(2); // shows (75,-25) to (125,25)
    // The first node reaches into the visible rectangle; the second starts at x 126, just past its
    // right edge of 125.
    Flags in = r.getNodeInfo(r.createNode(120, 20, 10, 10)), out = r.getNodeInfo(r.createNode(126, 0, 5, 5));
    assertTrue(e.isInView(in)); assertFalse(e.isInView(out));
    assertTrue(e.isLineVisible(null, at(0, 0), at(200, 0)));
    // A line at y 30 misses the visible band from -25 to 25; at zoom 1 the band widens to -50 to
    // 50.
    assertFalse(e.isLineVisible(null, at(0, 30), at(200, 30)));
    t.setZoom(1); // shows (50,-50) to (150,50)
    assertTrue(e.isInView(out));
    assertTrue(e.isLineVisible(null, at(0, 30), at(200, 30)));
  }

  @Test public void collectSegmentsPutsNodesOutsideTheVisibleChainsInRemaining() {
    Tree t = tree();
    Route r = t.getRoute();
    Node[] n = new Node[7];
    for (int i = 0; i < 7; i++) n[i] = r.createNode(0, 0, 1, 1);
    Node m = new Route().createNode(0, 0, 1, 1);
    Map next = new HashMap();
    // Links give n0 and n1 a cycle, a chain n2, n3, n4, a link into n4 from m of another route,
    // and n6 to n5.
    Node[][] links = {{n[0], n[1]}, {n[1], n[0]}, {n[2], n[3]}, {n[3], n[4]}, {m, n[4]}, {n[6], n[5]}};
    for (Node[] l : links) next.put(l[0], l[1]);
    NodeLayout shown = () -> true;
    for (int i : new int[] {0, 1, 4}) r.getNodeInfo(n[i]).setLayout(shown);
    r.getNodeInfo(n[3]).setLayout(() -> false);
    r.setLayouter(k -> (Node) next.get(k));
    // cycle n0-n1; n3 hidden; m unrouted; n5 without layout
    List rem = new ArrayList();
    EdgeRenderer e = new EdgeRenderer(t);
    e.collectSegments(Arrays.asList(n[0], n[2], m, n[6]), rem);
    // Expected: n1 stays out as n0's follower; n3 (hidden), n4 (reached only through n3 or from m)
    // and n5 (no layout) come back in creation order.
    assertEquals(Arrays.asList(n[3], n[4], n[5]), rem);
    r.setLayouter(null);
    rem.clear();
    e.collectSegments(Arrays.asList(n[0], n[2]), rem);
    // With no layouter nothing follows a start, so every other node of the route lands in
    // remaining.
    assertEquals(Arrays.asList(n[1], n[3], n[4], n[5], n[6]), rem);
  }
}
