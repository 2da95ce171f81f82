/*
 * Paints a node either as a filled and outlined rectangle or, when a tree host with a component is
 * found, through the Swing component that the cell renderer returns for it. That component is
 * briefly attached beneath the host component through a shared wrapper, sized to the node, painted
 * at the node's position and then detached. Double buffering is turned off across the component's
 * subtree while it paints. Afterwards it is turned back on only where a client property shows it
 * was on before.
 */
package app.canvas;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.JComponent;

import app.reflect.Mapping;
import app.reflect.NodeStyle;

/**
 * Paints nodes with the component that a cell renderer returns for them.
 */
public class NodeCellPainter extends AbstractNodePainter implements NodePainter {

    /** The default rendering algorithm. */
    public static final NodeStyle DEFAULT_STYLE = new DefaultNodeStyle();

    private CellRenderer cellRenderer;
    private Mapping labelMap;

    /**
     * One wrapper serves every paint call, which is why the component path in paintNode runs
     * synchronized on this painter.
     */
    private final JComponent wrapper;


    /**
     * Creates a <code>NodeCellPainter</code> instance.
     *
     * @param cellRenderer the cell renderer which to use with this instance.
     * @param labelMap     the mapping from nodes to their labels.
     */
    public NodeCellPainter(final CellRenderer cellRenderer, final Mapping labelMap) {
        this.wrapper = new CellWrapper(this);
        this.cellRenderer = cellRenderer;
        this.labelMap = labelMap;
    }


    /**
     * Obtains a cell renderer.
     *
     * @return the cell renderer.
     */
    public CellRenderer getCellRenderer() {
        return this.cellRenderer;
    }


    /**
     * Returns the mapping from nodes to their labels.
     *
     * @return the label map.
     */
    public Mapping getLabelMap() {
        return this.labelMap;
    }

    public void paint(final Flags flags, final Graphics2D gr) {
        final boolean highlighted = this.isHighlighted(flags, gr);

        // A null fill or outline colour skips that step. Coordinates are truncated to int, so a
        // node at x 10.7 with width 4.9 is filled from 10 with width 4.
        final Color fCol = this.fillColorFor(flags, highlighted);
        if (fCol != null) {
            gr.setColor(fCol);
            gr.fillRect((int) flags.getX(), (int) flags.getY(), (int) flags.getWidth(), (int) flags.getHeight());
        }
        final Color sCol = this.outlineColorFor(flags, highlighted);
        if (sCol != null) {
            gr.setColor(sCol);
            gr.drawRect((int) flags.getX(), (int) flags.getY(), (int) flags.getWidth(), (int) flags.getHeight());
        }
    }


    /**
     * Creates the cell renderer component for the painter.
     *
     * @param host     the host scene.
     * @param flags    the flags of the node.
     * @param selected a value indicating the "highlight" state.
     * @return the rendering component.
     */
    protected Component createComponent(final Tree host, final Flags flags, final boolean selected) {
        // The label passed to the renderer is looked up by the node, not by its flags.
        return this.cellRenderer.getNodeCellRendererComponent(host, flags, this.labelMap.get(flags.getNode()), selected);
    }


    /**
     * Paints the node into the graphics context.
     *
     * @param flags the flags of the node.
     * @param gfx   the graphics context.
     */
    protected void paintNode(final Flags flags, final Graphics2D gfx, final boolean fast) {
        // The fast path always draws the plain rectangle, even for nodes too small for the
        // component path.
        if (fast)
            this.paint(flags, gfx);
        else {
            // On the detailed path, nodes narrower or shorter than one unit are skipped entirely.
            if (flags.getHeight() < 1.0 || flags.getWidth() < 1.0)
                return;
            Tree host = null;
            final GraphicsContext gc = GraphicsContexts.contextOf(gfx);
            Parent parent;
            // The parent comes from the graphics context when one is stored there, otherwise from
            // the route that owns the node. Without either, the plain rectangle is drawn.
            if (gc != null)
                parent = gc.getParent();
            else if (flags.getNode() != null && flags.getNode().getOwner() != null)
                parent = ((Route) flags.getNode().getOwner()).getParent();
            else
                parent = null;
            Container component = null;
            if (parent instanceof Tree) {
                host = (Tree) parent;
                component = host.getComponent();
            }
            if (host != null) {
                // Attaching the cell under the host component lets validate lay it out before it
                // paints.
                synchronized(this) {
                Component c = this.createComponent(host, flags, this.isHighlighted(flags, gfx));
                // Renderers that return null or a component that is not a JComponent get the plain
                // rectangle instead.
                if (c instanceof JComponent) {
                    final JComponent cell = (JComponent) c;
                    final double x = flags.getX(), y = flags.getY();
                    this.disableDoubleBuffering(cell);
                    component.add(this.wrapper);
                    this.wrapper.add(c);
                    // Translating to the node's origin lets the cell sit at 0,0. The finally block
                    // undoes the translation, the detaching and the buffering changes even if
                    // painting throws.
                    gfx.translate(x, y);
                    try {
                        c.setBounds(0, 0, (int)flags.getWidth(), (int)flags.getHeight());
                        c.validate();
                        c.paint(gfx);
                    } finally {
                        gfx.translate(-x, -y);
                        component.remove(this.wrapper);
                        this.wrapper.remove(c);
                        this.restoreDoubleBuffering(cell);
                    }
                }
                else
                    this.paint(flags, gfx);
                }
            }
            else {
                this.paint(flags, gfx);
            }
        }
    }


    /**
     * Disables double buffering for a component.
     *
     * @param component the component which to check.
     */
    private void disableDoubleBuffering(final JComponent component) {
        if (component.isDoubleBuffered()) {
            // The marker records that this pass turned buffering off, so restore re-enables only
            // those components.
            component.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", Boolean.TRUE);
            component.setDoubleBuffered(false);
        }
        // Children are visited recursively from last to first, so every nested Swing component in
        // the cell is covered.
        for (int i = component.getComponentCount() - 1; i >= 0; i--) {
            final Component c = component.getComponent(i);
            if (c instanceof JComponent) {
                this.disableDoubleBuffering((JComponent) c);
            }
        }
    }


    /**
     * Restores the double buffering for the component.
     *
     * @param component the component for which to restore.
     */
    private void restoreDoubleBuffering(final JComponent component) {
        // The identity test works because the marker was stored as Boolean.TRUE itself. Clearing
        // it afterwards lets a later pass start fresh.
        if (component.getClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED") == Boolean.TRUE) {
            component.setDoubleBuffered(true);
            component.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", null);
        }
        for (int i = component.getComponentCount() - 1; i >= 0; i--) {
            final Component c = component.getComponent(i);
            if (c instanceof JComponent) {
                this.restoreDoubleBuffering((JComponent) c);
            }
        }
    }

}
