/*
 * Draws edges on a Tree canvas and adjusts a dragged point through a chain of PathHandlers.
 * layoutPath joins the caller's handlers with the persistent ones, runs them in order while
 * passing a state byte along, and keeps the adjusted point only if the final state is nonzero. It
 * then drops invalid and duplicate-keyed handlers and records the offset of the result from the
 * current position. The painter created in the constructor is added to the canvas by attach and
 * removed by reset. The static accessors give it direct access to the fields.
 */
package app.canvas;

import app.canvas.nested.Layouter;
import app.canvas.nested.NodeLayout;
import app.geom.MouseCoordinates;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.util.PathLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class EdgeRenderer
{
  private Tree canvas;
  private Painter edgeHandler;
  /**
   * Starts as the immutable Collections.EMPTY_LIST. layoutPath replaces it with the caller's list,
   * and clearPath and reset restore the empty list.
   */
  private List pathHandlers;
  /**
   * These persistent handlers are appended to the handlers of every path layout.
   */
  private List handlers;
  private final List observers;
  private boolean visible;
  private Color color;
  private MouseCoordinates position;
  /**
   * Together with deltaY, this holds the offset of the last layoutPath result from position, and
   * the painter reads it through deltaXOf and deltaYOf.
   */
  private double deltaX;
  private double deltaY;
  private double arrowSize;
  
  public EdgeRenderer(final Tree canvas) {
    super();
    this.pathHandlers = Collections.EMPTY_LIST;
    this.arrowSize = 5.0;
    this.handlers = new ArrayList();
    this.observers = new ArrayList();
    this.visible = true;
    this.color = Color.LIGHT_GRAY;
    this.position = MouseCoordinates.ORIGIN;
    this.canvas = canvas;
    this.edgeHandler = new EdgePainter(this);
  }
  
  public Color getColor() {
    return this.color;
  }
  
  public void setColor(final Color color) {
    this.color = color;
  }
  
  public boolean isVisible() {
    return this.visible;
  }
  
  public void setVisible(final boolean visible) {
    this.visible = visible;
  }
  
  public void addHandler(final PathHandler handler) {
    this.handlers.add(handler);
  }
  
  public void removeHandler(final PathHandler handler) {
    this.handlers.remove(handler);
  }
  
  public void clearHandlers() {
    this.handlers.clear();
  }
  
  /**
   * The list passed in is kept as pathHandlers and changed in place (handlers are appended,
   * invalid ones removed), so it must be modifiable.
   */
  protected MouseCoordinates layoutPath(final List pathHandlers, final MouseCoordinates point) {
    final boolean flag = Flags.flag;
    final MouseCoordinates position = this.getPosition();
    this.pathHandlers = pathHandlers;
    this.pathHandlers.addAll(this.handlers);
    MouseCoordinates result;
    if (this.pathHandlers.size() > 0) {
      PathLayout.layout(this.pathHandlers, null);
      // adjusted starts as a copy of point, and each handler receives both the original point and
      // this shared adjusted copy.
      final Point2D.Double adjusted = new Point2D.Double(point.x, point.y);
      // each handler may move the adjusted point and hands its state on to the next one
      byte state = 0;
      int index = 0;
      while (index < this.pathHandlers.size()) {
        state = ((PathHandler) this.pathHandlers.get(index)).apply(point, adjusted, state);
        ++index;
        if (flag) {
          break;
        }
      }
      // Only the state from the last handler decides. If handlers return 1 and then 0, the result
      // is the original point even though adjusted may have moved.
      if (state != 0 && !flag) {
        result = new MouseCoordinates(adjusted.x, adjusted.y);
      }
      else {
        result = point;
      }
      final HashSet set = new HashSet();
      // Walking backwards means a removal by index never shifts entries not yet visited. It also
      // means that for a duplicated key, the entry latest in the list wins. Persistent handlers
      // come after the caller's, so they win over a caller handler with the same key. Invalid
      // handlers are removed before their key is recorded, so they never block a valid one.
      int i = this.pathHandlers.size() - 1;
      while (i >= 0) {
        final PathHandler pathHandler = (PathHandler) this.pathHandlers.get(i);
        if (flag) {
          return result;
        }
        if (!pathHandler.isValid(point, result, state)) {
          this.pathHandlers.remove(i);
        }
        else if (pathHandler.getKey() != null && !set.add(pathHandler.getKey())) {
          // only one handler per key is kept
          this.pathHandlers.remove(i);
        }
        --i;
      }
      // Example: with position (10,10) and result (13,6), deltaX is 3 and deltaY is -4.
      this.deltaX = result.x - position.x;
      this.deltaY = result.y - position.y;
    }
    else {
      // With no handlers, the point is used unchanged and the offset is measured from it directly.
      this.deltaX = point.x - position.x;
      this.deltaY = point.y - position.y;
      result = point;
    }
    return result;
  }
  
  public Tree getCanvas() {
    return this.canvas;
  }
  
  public Painter getEdgeHandler() {
    return this.edgeHandler;
  }
  
  public void setCanvas(final Tree canvas) {
    this.canvas = canvas;
  }
  
  /**
   * Draws the line with an arrow head and a cross bar at each end.
   */
  static void drawArrows(final Graphics2D graphics2D, final double x1, final double y1, final double x2, final double y2) {
    final boolean flag = Flags.flag;
    graphics2D.draw(new Line2D.Double(x1, y1, x2, y2));
    double dirX;
    double dirY;
    // An axis-aligned line gets its unit direction directly, without a square root.
    if (x1 == x2 && !flag) {
      dirY = (y1 > y2) ? -1.0 : 1.0;
      dirX = 0.0;
    }
    else if (y1 == y2 && !flag) {
      dirX = (x1 > x2) ? -1.0 : 1.0;
      dirY = 0.0;
    }
    else {
      dirX = x2 - x1;
      dirY = y2 - y1;
      final double length = Math.sqrt(dirX * dirX + dirY * dirY);
      // A zero-length line falls back to the direction (1,0) so the division below never divides
      // by zero.
      if (length == 0.0) {
        dirX = 1.0;
        dirY = 0.0;
        if (flag) {
          dirX /= length;
          dirY /= length;
        }
      }
      else {
        dirX /= length;
        dirY /= length;
      }
    }
    // (stepX, stepY) is 5 units along the line and (-stepY, stepX) is 5 units across it. Example:
    // for (0,0) to (20,0), the start bar runs from (0,5) to (0,-5), and the start head legs go
    // from (0,0) to (5,5) and (5,-5). At the end, the legs go from (20,0) to (15,5) and (15,-5).
    final double stepX = dirX * 5.0;
    final double stepY = dirY * 5.0;
    graphics2D.draw(new Line2D.Double(x1 + -stepY, y1 + stepX, x1 - -stepY, y1 - stepX));
    graphics2D.draw(new Line2D.Double(x1, y1, x1 + -stepY + stepX, y1 + stepX + stepY));
    graphics2D.draw(new Line2D.Double(x1, y1, x1 - -stepY + stepX, y1 - stepX + stepY));
    graphics2D.draw(new Line2D.Double(x2 + -stepY, y2 + stepX, x2 - -stepY, y2 - stepX));
    graphics2D.draw(new Line2D.Double(x2, y2, x2 + -stepY - stepX, y2 + stepX - stepY));
    graphics2D.draw(new Line2D.Double(x2, y2, x2 - -stepY - stepX, y2 - stepX - stepY));
  }
  
  /**
   * Draws the line with an arrow head at each end.
   */
  static void drawArrowTails(final Graphics2D graphics2D, final double x1, final double y1, final double x2, final double y2) {
    final boolean flag = Flags.flag;
    graphics2D.draw(new Line2D.Double(x1, y1, x2, y2));
    double dirX;
    double dirY;
    if (x1 == x2 && !flag) {
      dirY = (y1 > y2) ? -1.0 : 1.0;
      dirX = 0.0;
    }
    else if (y1 == y2 && !flag) {
      dirX = (x1 > x2) ? -1.0 : 1.0;
      dirY = 0.0;
    }
    else {
      dirX = x2 - x1;
      dirY = y2 - y1;
      final double length = Math.sqrt(dirX * dirX + dirY * dirY);
      if (length == 0.0) {
        dirX = 1.0;
        dirY = 0.0;
        if (flag) {
          dirX /= length;
          dirY /= length;
        }
      }
      else {
        dirX /= length;
        dirY /= length;
      }
    }
    // Uses the same heads as drawArrows without the cross bars: at each end, both legs point back
    // along the line, so the tips sit on the endpoints.
    final double stepX = dirX * 5.0;
    final double stepY = dirY * 5.0;
    graphics2D.draw(new Line2D.Double(x1, y1, x1 + -stepY + stepX, y1 + stepX + stepY));
    graphics2D.draw(new Line2D.Double(x1, y1, x1 - -stepY + stepX, y1 - stepX + stepY));
    graphics2D.draw(new Line2D.Double(x2, y2, x2 + -stepY - stepX, y2 + stepX - stepY));
    graphics2D.draw(new Line2D.Double(x2, y2, x2 - -stepY - stepX, y2 - stepX - stepY));
  }
  
  protected boolean isInView(final Flags flags) {
    return this.canvas.getVisibleRect().intersects(flags.getX(), flags.getY(), flags.getWidth(), flags.getHeight());
  }
  
  /**
   * Only the straight segment from start to end is tested against the visible rectangle.
   */
  protected boolean isLineVisible(final Bender bender, final MouseCoordinates start, final MouseCoordinates end) {
    return this.canvas.getVisibleRect().intersectsLine(start.x, start.y, end.x, end.y);
  }
  
  /**
   * Builds a set from the given nodes plus, when the route has a layouter, the chain of visible
   * next nodes for each routed node. Every node the route's cursor yields that is not in that set
   * goes into remaining. Because set.add returns false on a node already seen, chains shared by
   * several nodes are walked once and a cycle stops.
   */
  protected void collectSegments(final Collection nodes, final Collection remaining) {
    final boolean flag = Flags.flag;
    final Route route = this.canvas.getRoute();
    final Layouter layouter = route.getLayouter();
    final HashSet set = new HashSet();
    collect: {
      if (layouter != null) {
        final Iterator iterator = nodes.iterator();
        while (iterator.hasNext()) {
          final Node node = (Node) iterator.next();
          final boolean routed = route.containsNode(node);
          if (flag) {
            break collect;
          }
          // An unrouted node still counts as collected through addAll below, but its chain is not
          // followed.
          if (!routed) {
            continue;
          }
          // walk up from the node while the next nodes are visible and not yet collected
          Node nextNode = layouter.nextNode(node);
          while (nextNode != null && this.isEdgeVisible(nextNode) && set.add(nextNode)) {
            nextNode = layouter.nextNode(nextNode);
          }
        }
      }
      // The given nodes are always in the set, even when there is no layouter.
      set.addAll(nodes);
    }
    final NodeCursor nodeCursor = route.getNodeCursor();
    while (nodeCursor.hasNext()) {
      final Node node = nodeCursor.next();
      if (!set.contains(node)) {
        remaining.add(node);
      }
      // next reads the current node and advance moves on, so both are needed on each pass.
      nodeCursor.advance();
      if (flag) {
        break;
      }
    }
  }
  
  /**
   * With no route, every edge counts as visible. With a route, the node's layout must exist and
   * report visible.
   */
  private boolean isEdgeVisible(final Node node) {
    final Route route = this.canvas.getRoute();
    boolean visible = true;
    if (route != null) {
      final NodeLayout nodeLayout = route.getNodeInfo(node).getLayout();
      visible = (nodeLayout != null && nodeLayout.isVisible());
    }
    return visible;
  }
  
  public double getArrowSize() {
    return this.arrowSize;
  }
  
  public void setArrowSize(final double arrowSize) {
    this.arrowSize = arrowSize;
  }
  
  /**
   * Removes the painter from the canvas and clears the persistent handlers, the path and the
   * position. Observers, color, visibility and arrow size are kept.
   */
  public void reset() {
    this.clearHandlers();
    if (this.canvas != null) {
      this.canvas.removePainter(this.getEdgeHandler());
    }
    this.pathHandlers = Collections.EMPTY_LIST;
    this.position = MouseCoordinates.ORIGIN;
  }
  
  /**
   * Needs a canvas to be set, and pairs with reset, which removes the same painter.
   */
  protected void attach() {
    this.getCanvas().addPainter(this.getEdgeHandler());
  }
  
  public void clearPath() {
    this.pathHandlers = Collections.EMPTY_LIST;
  }
  
  public void clearObservers() {
    this.observers.clear();
  }
  
  public void addObserver(final Draw draw) {
    this.observers.add(draw);
  }
  
  protected List getObservers() {
    return this.observers;
  }
  
  public void setPosition(final MouseCoordinates position) {
    this.position = position;
  }
  
  public MouseCoordinates getPosition() {
    return this.position;
  }
  
  List getPathHandlers() {
    return this.pathHandlers;
  }
  
  /**
   * These static accessors read the raw fields, so a subclass overriding the public getters does
   * not change what they return.
   */
  static Color colorOf(final EdgeRenderer edgeRenderer) {
    return edgeRenderer.color;
  }
  
  static List pathOf(final EdgeRenderer edgeRenderer) {
    return edgeRenderer.pathHandlers;
  }
  
  static boolean isVisibleOf(final EdgeRenderer edgeRenderer) {
    return edgeRenderer.visible;
  }
  
  static MouseCoordinates positionOf(final EdgeRenderer edgeRenderer) {
    return edgeRenderer.position;
  }
  
  static double deltaXOf(final EdgeRenderer edgeRenderer) {
    return edgeRenderer.deltaX;
  }
  
  static double deltaYOf(final EdgeRenderer edgeRenderer) {
    return edgeRenderer.deltaY;
  }
}
