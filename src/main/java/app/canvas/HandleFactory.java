/*
 * Abstract source of edge, edge-pair and node commands, plus a command registry.
 */
package app.canvas;

public abstract class HandleFactory {

    abstract Command forEdge(Bender bender);

    abstract Command forPair(Bender bender1, Bender bender2);

    abstract Command forNode(Flags flags);

    abstract Command getRegistry();

}
