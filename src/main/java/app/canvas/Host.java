/*
 * What a PointerDragHandle drags in: its controller, its graph, and where drag states go.
 */
package app.canvas;

interface Host
{
    DragController getController();

    Route getGraph();

    void applyDragState(final DragState state);
}
