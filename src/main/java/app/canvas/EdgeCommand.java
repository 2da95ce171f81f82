/*
 * Records a bender's colour and active flag when made; execute puts both back.
 */
package app.canvas;

class EdgeCommand implements Command
{
    final Bender bender;
    private final SavedStateRestorer saved;

    EdgeCommand(final Bender bender) {
        this.bender = bender;
        this.saved = new SavedStateRestorer(null, bender);
    }

    public void execute() {
        this.saved.restore();
    }
}
