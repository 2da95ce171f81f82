/*
 * A measured value that can be ticked, adjusted and flushed; of gives a constant one.
 */
package app.metrics;

public interface Metric
{
    void tick();

    void adjust(final double delta);

    void flush();

    long getValue();

    static Metric of(final long value) {
        return new ValueHolder(value);
    }
}
