/*
 * Shows popup menus, each watched by a new PopupListener, and holds the close task queued when the
 * popup was last hidden.
 */
package app.canvas;

import java.awt.Component;
import javax.swing.JPopupMenu;

class PopupOwner
{
    private Runnable task;
    JPopupMenu popup;

    static void setTask(final PopupOwner owner, final Runnable task) {
        owner.task = task;
    }

    static Runnable getTask(final PopupOwner owner) {
        return owner.task;
    }

    void show(final JPopupMenu menu, final Component invoker, final int x, final int y) {
        this.popup = menu;
        menu.addPopupMenuListener(new PopupListener(this));
        menu.show(invoker, x, y);
    }
}
