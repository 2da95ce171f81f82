/*
 * A named realizer configuration: one component per config class, filled by
 * RealizerConfigRegistry.
 */
package app.canvas;

import app.canvas.nested.LabelStyle;

/**
 * The name is the fixed key of the config; every component field below starts null and is only set
 * once a matching component is put in, so readers must allow for null.
 */
final class RealizerConfig
{
    final String name;
    NodeConfig nodeConfig;
    LabelConfig labelConfig;
    PortConfig portConfig;
    EdgeConfig edgeConfig;
    BendConfig bendConfig;
    ArrowConfig arrowConfig;
    ShapeConfig shapeConfig;
    PositionConfig positionConfig;
    BoundsConfig boundsConfig;
    FillConfig fillConfig;
    TextConfig textConfig;
    LabelStyle labelStyle;
    GroupConfig groupConfig;
    RealizerListener listener;
    ViewConfig viewConfig;
    ClipConfig clipConfig;
    FallbackConfig fallbackConfig;

    /**
     * Only the name is set here; the seventeen components stay null until each is filled in on its
     * own.
     */
    RealizerConfig(final String name) {
        this.name = name;
    }
}
