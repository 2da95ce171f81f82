/*
 * A yes or no test on an object.
 */
package app.util;

public interface Predicate
{
    boolean test(final Object arg);
}
