/*
 * Implements Metric as a constant fixed at construction: tick, adjust and flush change nothing, so
 * getValue always returns that value.
 */
package app.metrics;

final class ValueHolder implements Metric {

  private final long value;

  ValueHolder(long value) {
    this.value = value;
  }

  @Override
  public void tick() {
    // do nothing
  }

  @Override
  public void adjust(double delta) {
    // do nothing
  }

  @Override
  public void flush() {
    // do nothing
  }

  @Override
  public long getValue() {
    return value;
  }
}
