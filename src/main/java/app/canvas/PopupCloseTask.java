/*
 * Queued when a popup is hidden: if it is still its owner's task when it runs, it clears the task
 * and the owner's popup. Showing the popup again first clears the task, so the close is skipped.
 */
package app.canvas;

final class PopupCloseTask implements Runnable
{
    private final PopupListener listener;

    PopupCloseTask(final PopupListener listener) {
        this.listener = listener;
    }

    public void run() {
        final PopupOwner owner = PopupListener.getOwner(this.listener);
        if (PopupOwner.getTask(owner) == this) {
            PopupOwner.setTask(owner, null);
            owner.popup = null;
        }
    }
}
