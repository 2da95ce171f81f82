/*
 * Base of the objects a style Registration is installed on, through the shared StyleRegistry. It
 * caches the Class keys of the handler types, resolved once by name, and the subclass says how it
 * refreshes itself after an install.
 */
package app.canvas;

public abstract class Attributes
{
    private static final StyleRegistry REGISTRY = new StyleRegistry((Builder) null);

    static Class optionsHandlerClass;
    static Class routeHandlerClass;
    static Class costCalculatorClass;
    static Class shapeHandlerClass;
    static Class pathBuilderClass;
    static Class pathCalculatorClass;
    static Class geometryHandlerClass;
    static Class labelHandlerClass;
    static Class connectorHandlerClass;
    static Class pointHandlerClass;
    static Class bendHandlerClass;
    static Class segmentHandlerClass;
    static Class pathVisitorClass;
    static Class markerHandlerClass;
    static Class styleHandlerClass;
    static Class snapHandlerClass;

    private Registration registration;

    protected abstract void refresh();

    /**
     * An unknown class name raises IllegalArgumentException.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    static Registration getRegistration(final Attributes attributes) {
        return attributes.registration;
    }

    static void setRegistration(final Attributes attributes, final Registration registration) {
        attributes.registration = registration;
    }

    public static StyleRegistry getRegistry() {
        return REGISTRY;
    }
}
