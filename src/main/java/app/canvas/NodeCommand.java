/*
 * Records a node's bounds when made; execute puts them back.
 */
package app.canvas;

class NodeCommand implements Command
{
    final Flags flags;
    private final double x;
    private final double y;
    private final double width;
    private final double height;

    /**
     * The bounds are copied when the command is made, so later setBounds calls do not change what
     * execute puts back.
     */
    NodeCommand(final Flags flags) {
        this.flags = flags;
        this.x = flags.getX();
        this.y = flags.getY();
        this.width = flags.getWidth();
        this.height = flags.getHeight();
    }

    /**
     * Running execute again restores the same bounds.
     */
    public void execute() {
        this.flags.setBounds(this.x, this.y, this.width, this.height);
    }
}
