/*
 * Records the colour and active flag of two benders when made; execute puts them back.
 */
package app.canvas;

class PairCommand implements Command
{
    private final EdgeCommand first;
    private final EdgeCommand second;

    PairCommand(final Bender bender1, final Bender bender2) {
        this.first = new EdgeCommand(bender1);
        this.second = new EdgeCommand(bender2);
    }

    public void execute() {
        this.first.execute();
        this.second.execute();
    }
}
