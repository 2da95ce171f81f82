/*
 * A Swing CellEditor that also supplies a JComponent editor given a Tree, Flags, a value and a
 * boolean.
 */
package app.canvas;

import javax.swing.CellEditor;
import javax.swing.JComponent;

public interface NodeCellEditor extends CellEditor
{
    JComponent getNodeCellEditorComponent(final Tree tree, final Flags flags, final Object value, final boolean selected);
}
