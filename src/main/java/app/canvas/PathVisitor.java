/*
 * Callback interface that takes a Bender, a PathSink, a GeneralPath and a PathStyle and returns
 * nothing.
 */
package app.canvas;

import java.awt.geom.GeneralPath;

public interface PathVisitor
{
    void visit(final Bender bender, final PathSink sink, final GeneralPath path, final PathStyle style);
}
