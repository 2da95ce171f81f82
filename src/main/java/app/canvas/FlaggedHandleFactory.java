/*
 * Handle factory that builds flagged edge and node commands with a false flag, reuses plain pair
 * commands, and keeps one command registry per factory instance.
 */
package app.canvas;

class FlaggedHandleFactory extends HandleFactory {
    private final CommandRegistry registry = new CommandRegistry();


    Command forEdge(final Bender bender) {
        return new FlaggedEdgeCommand(bender, false);
    }


    Command forPair(final Bender bender1, final Bender bender2) {
        return new PairCommand(bender1, bender2);
    }


    Command forNode(final Flags flags) {
        return new FlaggedNodeCommand(flags, false);
    }


    Command getRegistry() {
        return this.registry;
    }

}
