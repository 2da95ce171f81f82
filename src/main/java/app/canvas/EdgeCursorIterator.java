/*
 * Walks the outgoing edges of one node and hands the router each edge whose mapped target is the
 * router's goal or an already visited node. Self-loops and edges leading back to source are
 * skipped. advance returns true once the cursor is exhausted, and false when it stops early
 * because router.pending is no longer empty. The cursor is never reset, so a later call resumes at
 * the edge where the previous one stopped.
 */
package app.canvas;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Node;

final class EdgeCursorIterator implements Step
{
    private final Node source;
    private final EdgeCursor outgoing;
    private final EdgeRouter router;
    
    EdgeCursorIterator(final EdgeRouter router, final Node source, final Node node) {
        this.router = router;
        this.source = source;
        this.outgoing = node.outEdges();
    }
    
    public boolean advance() {
        final boolean flag = Flags.enabled;
        boolean empty;
        while (true) {
            if (this.outgoing.valid()) {
                empty = this.router.pending.isEmpty();
                if (flag) {
                    break;
                }
                if (empty) {
                    final Edge edge = this.outgoing.current();
                    final Node target = this.router.nodes.nodeFor(edge.target());
                    if (!edge.isSelfLoop() && (EdgeRouter.getGoal(this.router) == target || this.router.visited.get(target.index())) && target != this.source) {
                        this.router.collect(edge);
                    }
                    this.outgoing.advance();
                    if (!flag) {
                        continue;
                    }
                }
            }
            empty = this.outgoing.valid();
            break;
        }
        return !empty;
    }
}
