/*
 * The selected nodes, and an adjusting flag that is set while a selection is being changed; each
 * change of the flag is told to the change listeners.
 */
package app.canvas;

import app.reflect.Node;
import java.util.HashSet;
import java.util.Set;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

class SelectionModel
{
    private final Set selected;
    private final EventListenerList listeners;
    private boolean adjusting;

    SelectionModel() {
        this.selected = new HashSet();
        this.listeners = new EventListenerList();
    }

    boolean isSelected(final Node node) {
        return this.selected.contains(node);
    }

    void setSelected(final Node node, final boolean selected) {
        if (selected) {
            this.selected.add(node);
        }
        else {
            this.selected.remove(node);
        }
    }

    boolean isAdjusting() {
        return this.adjusting;
    }

    /**
     * A listener may remove itself while it is told: the list it is told from is a copy.
     */
    void setAdjusting(final boolean adjusting) {
        if (this.adjusting != adjusting) {
            this.adjusting = adjusting;
            final ChangeEvent event = new ChangeEvent(this);
            final ChangeListener[] all = this.listeners.getListeners(ChangeListener.class);
            for (int i = 0; i < all.length; ++i) {
                all[i].stateChanged(event);
            }
        }
    }

    void addChangeListener(final ChangeListener listener) {
        this.listeners.add(ChangeListener.class, listener);
    }

    void removeChangeListener(final ChangeListener listener) {
        this.listeners.remove(ChangeListener.class, listener);
    }
}
