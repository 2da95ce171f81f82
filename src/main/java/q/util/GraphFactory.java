/*
 * Makes a Graph that keeps its int values in a hash map; an object never set reads 0.
 */
package q.util;

import app.reflect.Graph;
import java.util.HashMap;
import java.util.Map;

public final class GraphFactory
{
    private GraphFactory() {
    }

    public static Graph create() {
        return new Graph() {
            private final Map values = new HashMap();

            public int getInt(final Object key) {
                final Integer value = (Integer) this.values.get(key);
                return (value == null) ? 0 : value.intValue();
            }

            public void setInt(final Object key, final int value) {
                this.values.put(key, Integer.valueOf(value));
            }
        };
    }
}
