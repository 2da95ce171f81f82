/*
 * A named style registration: one handler per handler type, filled by StyleRegistry.
 */
package app.canvas;

/**
 * Holds at most one handler for each handler type; a field left null means no handler of that type
 * was put in.
 */
final class Registration
{
    final String name;
    OptionsHandler optionsHandler;
    RouteHandler routeHandler;
    CostCalculator costCalculator;
    ShapeHandler shapeHandler;
    PathBuilder pathBuilder;
    PathCalculator pathCalculator;
    GeometryHandler geometryHandler;
    LabelHandler labelHandler;
    ConnectorHandler connectorHandler;
    PointHandler pointHandler;
    BendHandler bendHandler;
    SegmentHandler segmentHandler;
    PathVisitor pathVisitor;
    MarkerHandler markerHandler;
    StyleHandler styleHandler;
    SnapHandler snapHandler;

    /**
     * Only the name is set; every handler field starts null, so a fresh registration handles
     * nothing until it is filled.
     */
    Registration(final String name) {
        this.name = name;
    }
}
