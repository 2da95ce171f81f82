/*
 * Reacts to a popup menu being shown or hidden by managing the task held by its PopupOwner.
 */
package app.canvas;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupListener implements PopupMenuListener
{
    private final PopupOwner owner;
    
    PopupListener(final PopupOwner owner) {
        this.owner = owner;
    }
    
    public void popupMenuCanceled(final PopupMenuEvent popupMenuEvent) {
    }
    
    public void popupMenuWillBecomeVisible(final PopupMenuEvent popupMenuEvent) {
        PopupOwner.setTask(this.owner, null);
    }
    
    public void popupMenuWillBecomeInvisible(final PopupMenuEvent popupMenuEvent) {
        ((JPopupMenu)popupMenuEvent.getSource()).removePopupMenuListener(this);
        // The listener has already removed itself from the menu, so it fires once per showing. The
        // close task is queued with invokeLater, so it runs on the event thread after the current
        // event has been handled.
        PopupOwner.setTask(this.owner, new PopupCloseTask(this));
        SwingUtilities.invokeLater(PopupOwner.getTask(this.owner));
    }
    
    static PopupOwner getOwner(final PopupListener popupListener) {
        return popupListener.owner;
    }
}
