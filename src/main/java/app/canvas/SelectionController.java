/*
 * Shows a SelectionModel on a Tree: the route's nodes are marked selected as the model says. A
 * model that is adjusting is applied through a SelectionChangeListener once it settles.
 */
package app.canvas;

import app.reflect.Node;
import app.reflect.NodeCursor;

class SelectionController
{
    private final Tree tree;
    private SelectionModel model;

    SelectionController(final Tree tree) {
        this.tree = tree;
    }

    void setModel(final SelectionModel model) {
        this.model = model;
        if (model.isAdjusting()) {
            model.addChangeListener(new SelectionChangeListener(this));
        }
        else {
            this.onModelChanged();
        }
    }

    static SelectionModel modelOf(final SelectionController controller) {
        return controller.model;
    }

    void onModelChanged() {
        final Route route = this.tree.getRoute();
        for (final NodeCursor cursor = route.getNodeCursor(); cursor.hasNext(); cursor.advance()) {
            final Node node = cursor.next();
            route.getNodeInfo(node).setSelected(this.model.isSelected(node));
        }
        this.tree.repaint();
    }
}
