/*
 * A named style registration: one handler per handler type, filled by StyleRegistry.
 */
package app.canvas;

final class Registration
{
    final String name;
    K optionsHandler;
    M9 routeHandler;
    H6 costCalculator;
    f2 shapeHandler;
    Nh pathBuilder;
    MD pathCalculator;
    g geometryHandler;
    Vx labelHandler;
    Wo connectorHandler;
    pt pointHandler;
    Wx bendHandler;
    WS segmentHandler;
    N pathVisitor;
    NE markerHandler;
    qA styleHandler;
    Nf snapHandler;

    Registration(final String name) {
        this.name = name;
    }
}
