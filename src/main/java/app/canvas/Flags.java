/*
 * The realizer of one node of a Route: its bounds, its layout, its fill and line colours (null
 * means none) and whether it is selected. The two static switches are never set, so both stay
 * false.
 */
package app.canvas;

import app.canvas.nested.NodeLayout;
import app.reflect.Node;
import java.awt.Color;

public class Flags
{
    static boolean enabled;
    static boolean flag;

    private final Route route;
    private final Node node;
    /**
     * x and y are the corner that width and height extend from, so the centre x is x + width / 2.
     */
    private double x;
    private double y;
    private double width;
    private double height;
    private NodeLayout layout;
    /**
     * The colours start as white fill and black line; AbstractNodePainter darkens a non-null
     * colour while the node is selected.
     */
    private Color fillColor;
    private Color lineColor;
    private boolean selected;

    Flags(final Route route, final Node node, final double x, final double y, final double width, final double height) {
        this.route = route;
        this.node = node;
        // The constructor sets the bounds through setBounds, which does no checks, so a negative
        // width or height is stored as given.
        this.setBounds(x, y, width, height);
        this.fillColor = Color.WHITE;
        this.lineColor = Color.BLACK;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    /**
     * All four values are replaced together; NodeCommand reads them when it is made and puts them
     * back through this method.
     */
    public void setBounds(final double x, final double y, final double width, final double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Node getNode() {
        return this.node;
    }

    public Route getRoute() {
        return this.route;
    }

    public NodeLayout getLayout() {
        return this.layout;
    }

    public void setLayout(final NodeLayout layout) {
        this.layout = layout;
    }

    public Color getFillColor() {
        return this.fillColor;
    }

    public void setFillColor(final Color fillColor) {
        this.fillColor = fillColor;
    }

    public Color getLineColor() {
        return this.lineColor;
    }

    public void setLineColor(final Color lineColor) {
        this.lineColor = lineColor;
    }

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * AbstractNodePainter reads this flag through isHighlighted, and FlaggedNodeCommand sets it
     * after restoring the bounds.
     */
    public void setSelected(final boolean selected) {
        this.selected = selected;
    }
}
