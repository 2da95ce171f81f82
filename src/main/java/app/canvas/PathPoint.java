/*
 * Path point made of a kind byte and coordinates; kind 0 appends a moveTo and any other kind
 * appends a lineTo.
 */
package app.canvas;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class PathPoint extends BasePath {
	byte type;
	double x, y;

	PathPoint() {

	}

	@Override
	public int getKind() {
		return type;
	}

	@Override
	public void appendTo(final GeneralPath path) {
		if (type == 0) {
			path.moveTo((float) x, (float) y);
			return;
		}
		path.lineTo((float) x, (float) y);
	}

	@Override
	public int copyTo(final double[] dest) {
		dest[0] = x;
		dest[1] = y;
		return type;
	}

	@Override
	public int copyToFloats(final float[] dest) {
		dest[0] = (float) x;
		dest[1] = (float) y;
		return type;
	}

	/**
	 * Uses the caller's array as scratch: its first two entries are overwritten with the point and
	 * transformed in place, so it needs at least two slots.
	 */
	int transformFloats(final float[] scratch, final AffineTransform at) {
		scratch[0] = (float) x;
		scratch[1] = (float) y;
		at.transform(scratch, 0, scratch, 0, 1);
		return type;
	}

	int transformDoubles(final double[] scratch, final AffineTransform at) {
		scratch[0] = x;
		scratch[1] = y;
		at.transform(scratch, 0, scratch, 0, 1);
		return type;
	}


}
