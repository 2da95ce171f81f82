/*
 * Filter that accepts an edge only when the mark mapping returns exactly EdgeMark.MARKED for it;
 * unmapped edges and other marks are rejected.
 */
package app.canvas;

import app.reflect.Mapping;
import app.util.Filter;

class MarkedEdgeFilter extends Filter {
	
    private final Owner owner;
	private final Mapping interEdgeMarks;
	
	MarkedEdgeFilter(final Owner owner, final Mapping interEdgeMarks) {
		this.owner = owner;
		this.interEdgeMarks = interEdgeMarks;
	}

	
	public boolean getBool(final Object edge) {
		return this.interEdgeMarks.get(edge) == EdgeMark.MARKED;
	}
	
}
