/*
 * A NodeCommand that, after putting the node's bounds back, sets it selected or not by its flag.
 */
package app.canvas;

class FlaggedNodeCommand extends NodeCommand
{
    private final boolean flag;

    FlaggedNodeCommand(final Flags flags, final boolean flag) {
        super(flags);
        this.flag = flag;
    }

    public void execute() {
        super.execute();
        this.flags.setSelected(this.flag);
    }
}
