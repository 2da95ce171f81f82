/*
 * Puts a list of path handlers in order, in place.
 */
package app.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PathLayout
{
    private PathLayout() {
    }

    /**
     * A null comparator sorts by the elements' natural order.
     */
    public static void layout(final List list, final Comparator comparator) {
        Collections.sort(list, comparator);
    }
}
