/* Tests Metric.of: a constant value that tick, adjust and flush leave unchanged. */
package app.metrics;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class MetricTest {
    @Test public void ofKeepsItsValue() {
        Metric m = Metric.of(42);
        m.tick();
        m.adjust(5.5);
        m.flush();
        assertEquals(42, m.getValue());
    }
}
