/*
 * Handle factory that builds plain edge, pair and node commands, and hands out the single command
 * registry created with each factory instance.
 */
package app.canvas;

class DefaultHandleFactory extends HandleFactory {
    private final CommandRegistry registry = new CommandRegistry();


    Command forEdge(final Bender bender) {
        return new EdgeCommand(bender);
    }


    Command forPair(final Bender bender1, final Bender bender2) {
        return new PairCommand(bender1, bender2);
    }


    Command forNode(final Flags flags) {
        return new NodeCommand(flags);
    }


    Command getRegistry() {
        return this.registry;
    }

}
