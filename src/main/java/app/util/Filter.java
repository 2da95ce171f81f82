/*
 * Base of the filters that accept or reject an object through getBool.
 */
package app.util;

public abstract class Filter
{
    public abstract boolean getBool(final Object o);
}
