/*
 * Base of the realizers that belong to an Element.
 */
package app.canvas;

import app.reflect.Element;

abstract class AbstractRealizer
{
    final Element element;

    AbstractRealizer(final Element element) {
        this.element = element;
    }
}
