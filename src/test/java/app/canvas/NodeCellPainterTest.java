/* Tests NodeCellPainter: the cell painted at the node on a Tree host from the GraphicsContext
 * or the route's parent, label by node, buffering restored; the rectangle and its fallbacks. */
package app.canvas;

import static org.junit.Assert.*;

import app.reflect.Node;
import java.awt.*;
import java.awt.image.BufferedImage;
import javax.swing.*;
import org.junit.Test;

public class NodeCellPainterTest {
  /**
   * ARGB ints to compare with getRGB.
   */
  static final int W = Color.WHITE.getRGB(), B = Color.BLACK.getRGB(), RED = Color.RED.getRGB();
  Object host, label, sel;
  Component cell;
  Route route = new Route();
  Tree tree = new Tree(route);
  /**
   * The renderer records the host, label and selected flag it gets and returns whatever cell
   * holds. Labels are "n" plus the index for a Node and null otherwise.
   */
  NodeCellPainter p = new NodeCellPainter((t, f, l, s) -> { host = t; label = l; sel = s; return cell; },
      k -> k instanceof Node ? "n" + ((Node) k).index() : null);
  BufferedImage im;

  /**
   * Every node sits at y = 2.
   */
  Flags node(double x, double w, double h) { return route.getNodeInfo(route.createNode(x, 2, w, h)); }

  /**
   * Each call starts a new, fully transparent 40x30 image and keeps it in im to read back.
   */
  Graphics2D g() { im = new BufferedImage(40, 30, BufferedImage.TYPE_INT_ARGB); return im.createGraphics(); }

  /**
   * The selected node at (10, 2), 20x10, gets the red cell over x 10..29 and y 2..11 and nothing
   * beyond. The Graphics transform is back to identity, the panel has no parent, the tree's
   * component has no children, and the panel is still double-buffered. A GraphicsContext hint
   * naming another Tree replaces the route's Tree as host.
   */
  @Test public void detailedPathPaintsTheCellAtTheNodeOnTheTreeHost() {
    JPanel panel = new JPanel();
    panel.setBackground(Color.RED);
    panel.add(new JLabel("x"));
    cell = panel;
    Flags f = node(10, 20, 10);
    f.setSelected(true);
    Graphics2D g = g();
    p.paintDetailed(f, g);
    assertSame(tree, host); assertEquals("n0", label); assertEquals(true, sel);
    assertEquals(RED, im.getRGB(10, 2)); assertEquals(RED, im.getRGB(29, 11));
    assertEquals(0, im.getRGB(9, 2)); assertEquals(0, im.getRGB(30, 11)); assertEquals(0, im.getRGB(10, 12));
    assertTrue(g.getTransform().isIdentity());
    assertNull(panel.getParent()); assertEquals(0, tree.getComponent().getComponentCount());
    assertTrue(panel.isDoubleBuffered()); assertFalse(((JComponent) panel.getComponent(0)).isDoubleBuffered());
    Tree other = new Tree(new Route());
    g.setRenderingHint(GraphicsContexts.KEY, new GraphicsContext(other));
    p.paintDetailed(f, g);
    assertSame(other, host);
  }

  @Test public void rectangleTruncatesSkipsNullColoursAndDarkensWhenHighlighted() {
    Flags f = node(10.7, 4.9, 5); // fill (10,2) 4x5, outline to (14,7)
    // The line colour defaults to black and the fill to white.
    p.paint(f, g());
    assertEquals(B, im.getRGB(10, 2)); assertEquals(B, im.getRGB(14, 7));
    assertEquals(W, im.getRGB(12, 4)); assertEquals(0, im.getRGB(15, 4));
    // Selection darkens both the line and fill colours. A null fill leaves the inside clear but
    // keeps the outline, and a null line keeps only the fill.
    f.setSelected(true);
    f.setLineColor(Color.RED);
    p.paint(f, g());
    assertEquals(Color.RED.darker().getRGB(), im.getRGB(10, 2)); assertEquals(Color.WHITE.darker().getRGB(), im.getRGB(12, 4));
    f.setFillColor(null);
    p.paint(f, g());
    assertEquals(0, im.getRGB(12, 4)); assertNotEquals(0, im.getRGB(10, 2));
    f.setFillColor(Color.WHITE);
    f.setLineColor(null);
    p.paint(f, g());
    assertEquals(0, im.getRGB(14, 4)); assertNotEquals(0, im.getRGB(10, 2));
  }

  /**
   * A node less than 1 wide or 1 high gets nothing from paintDetailed and a black mark from
   * paintFast. paintFast on a 4x5 node shows the white fill.
   */
  @Test public void fastPathSmallNodesAndUnusableCellsOrHostsGetNoCell() {
    cell = new JPanel();
    cell.setBackground(Color.RED);
    for (Flags f : new Flags[] {node(2, 0.5, 5), node(2, 5, 0.5)}) {
      p.paintDetailed(f, g());
      assertEquals(0, im.getRGB(2, 2));
      p.paintFast(f, g());
      assertEquals(B, im.getRGB(2, 2));
    }
    p.paintFast(node(2, 4, 5), g());
    assertEquals(W, im.getRGB(4, 4));
    Route lone = new Route(); // no host at all
    // A Route with no Tree falls back to the plain rectangle and never calls the renderer, so host
    // stays null.
    p.paintDetailed(lone.getNodeInfo(lone.createNode(2, 2, 4, 5)), g());
    assertEquals(W, im.getRGB(4, 4));
    assertNull(host);
    // A null cell and a Canvas, which is not a JComponent, both fall back to the rectangle.
    for (Component c : new Component[] {null, new Canvas()}) {
      cell = c;
      p.paintDetailed(node(2, 4, 5), g());
      assertEquals(W, im.getRGB(4, 4));
    }
  }
}
