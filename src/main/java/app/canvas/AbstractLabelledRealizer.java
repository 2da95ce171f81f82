/*
 * Extends AbstractRealizer with an EdgeList of labels, which starts empty or with one Edge, and
 * which addLabel appends to.
 */
package app.canvas;

import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.Element;

abstract class AbstractLabelledRealizer extends AbstractRealizer
{
  final EdgeList labels;
  
  AbstractLabelledRealizer(final Element element) {
    super(element);
    this.labels = new EdgeList();
  }
  
  AbstractLabelledRealizer(final Element element, final Edge e) {
    super(element);
    this.labels = new EdgeList(e);
  }
  
  void addLabel(final Edge e) {
    this.labels.add(e);
  }
}
