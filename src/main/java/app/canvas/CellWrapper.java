/*
 * The container, with no layout manager, that holds a NodeCellPainter's cell component under the
 * host component while it paints.
 */
package app.canvas;

import javax.swing.JComponent;

class CellWrapper extends JComponent
{
    private final NodeCellPainter painter;

    CellWrapper(final NodeCellPainter painter) {
        this.painter = painter;
        this.setLayout(null);
    }
}
