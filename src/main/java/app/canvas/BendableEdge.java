/*
 * An Edge of a Route that may carry a Bender. The constructor binds a supplied Bender to the new
 * edge, and a null one leaves handler null.
 */
package app.canvas;

import app.reflect.Edge;
import app.reflect.Element;
import app.reflect.Node;

class BendableEdge extends Edge
{
    Bender handler;
    
    protected BendableEdge(final Route route, final Node v, final Edge e1, final Node w, final Edge e2, final int d1, final int d2, final Bender handler) {
        super(route, v, e1, w, e2, d1, d2);
        if (handler != null) {
            this.handler = handler;
            handler.bind(this);
        }
    }
    
    public Route getRoute() {
        return (Route)this.getGraph();
    }
    
    public Edge split(final Element element, final Node v, final Node w) {
        // Splitting into a Route gives the new edge its own copy of the handler from createCopy
        // rather than sharing this one, or no handler when this edge has none; any other element
        // uses the plain Edge split.
        return (element instanceof Route) ? new BendableEdge((Route) element, v, null, w, null, 0, 0, (this.handler != null) ? this.handler.createCopy() : null) : super.split(element, v, w);
    }
    
    protected void onDetach() {
        // The handler is invalidated only after the base detach has run.
        super.onDetach();
        if (this.handler != null) {
            this.handler.invalidate();
        }
    }
}
