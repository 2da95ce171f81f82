/*
 * A Painter that hands bounds and painting for one Flags item to the owner's item realizer. Until
 * setNode supplies an item, it paints nothing and reports a rectangle of size -1 by -1, which
 * Rectangle treats as empty.
 */
package app.canvas;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class ItemPainter implements Painter
{
  private final NodeRealizer owner;
  private Flags node;
  
  ItemPainter(final NodeRealizer owner) {
    super();
    this.owner = owner;
  }
  
  public Rectangle getBounds() {
    if (this.node == null) {
      return new Rectangle(0, 0, -1, -1);
    }
    return NodeRealizer.getItemRealizer(this.owner).getBounds(this.node);
  }
  
  public void paint(final Graphics2D graphics2D) {
    if (this.node != null) {
      NodeRealizer.getItemRealizer(this.owner).paint(graphics2D, this.node);
    }
  }
  
  void setNode(final Flags node) {
    this.node = node;
  }
}
