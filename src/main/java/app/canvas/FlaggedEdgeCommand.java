/*
 * An EdgeCommand that, after putting the bender's state back, sets it active or not by its flag.
 */
package app.canvas;

class FlaggedEdgeCommand extends EdgeCommand
{
    private final boolean flag;

    FlaggedEdgeCommand(final Bender bender, final boolean flag) {
        super(bender);
        this.flag = flag;
    }

    public void execute() {
        super.execute();
        this.bender.setActive(this.flag);
    }
}
