/*
 * The mark of an edge; MARKED is the one mark a MarkedEdgeFilter accepts.
 */
package app.canvas;

final class EdgeMark
{
    static final EdgeMark MARKED = new EdgeMark();

    private EdgeMark() {
    }
}
