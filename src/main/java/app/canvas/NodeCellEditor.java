/*
 * A Swing CellEditor that also supplies a JComponent editor given a Tree, Flags, a value and a
 * boolean.
 */
package app.canvas;

import javax.swing.CellEditor;
import javax.swing.JComponent;

public interface NodeCellEditor extends CellEditor
{
    JComponent getNodeCellEditorComponent(final Tree p0, final Flags p1, final Object p2, final boolean p3);
}
