/*
 * Callback interface that takes a Bender, a PathSink, a GeneralPath and a PathStyle and returns
 * nothing.
 */
package app.canvas;

import java.awt.geom.GeneralPath;

public interface PathVisitor
{
    void visit(final Bender p0, final PathSink p1, final GeneralPath p2, final PathStyle p3);
}
