/*
 * One point of a path, of a kind, that appends itself to a GeneralPath and copies its coordinates
 * out.
 */
package app.canvas;

import java.awt.geom.GeneralPath;

abstract class BasePath
{
    public abstract int getKind();

    public abstract void appendTo(final GeneralPath path);

    public abstract int copyTo(final double[] dest);

    public abstract int copyToFloats(final float[] dest);
}
