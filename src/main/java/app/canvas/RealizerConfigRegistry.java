/*
 * Keeps named realizer configurations, each built from a map that holds one component per config
 * class. register builds a config from such a map (createMap supplies an empty one to fill), and
 * lookup returns a single component by its class. setConfig swaps a named config into a realizer
 * and refreshes it, while initialize gives a realizer its own config that is not registered.
 * refresh always runs in the same order: the config's listener first, then invalidate, then
 * update.
 */
package app.canvas;

import app.canvas.nested.LabelStyle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class provides access to the named configurations for realizers.
 */
public final class RealizerConfigRegistry {
    /**
     * The constructor does not put this into configs, so getConfig("DEFAULT") fails unless a
     * config is registered under that name.
     */
    private final RealizerConfig defaultConfig;
    Map configs;
    /**
     * This is a read-only view over the live key set, so later register and unregister calls show
     * in it without rebuilding it.
     */
    Set configNames;

    private RealizerConfigRegistry() {
        this.configs = new HashMap();
        this.defaultConfig = new RealizerConfig("DEFAULT");
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }

    public Map createMap() {
        return new HashMap();
    }

    public void register(final String configName, final Map map) {
        // put replaces any config already under this name, but realizers that already hold the old
        // object keep it until setConfig runs again.
        this.configs.put(configName, createConfig(configName, map));
    }

    /**
     * Returns null in three cases: the name is unknown, the class is none of those tested below,
     * or the map given to register had no entry for that class. Classes are compared by identity,
     * so a subclass or interface of a listed class never matches. For example, lookup("x",
     * FillConfig.class) returns whatever was stored under FillConfig.class in the map registered
     * as "x".
     */
    public Object lookup(final String configName, final Class clazz) {
        final RealizerConfig realizerConfig;
        if ((realizerConfig = (RealizerConfig)this.configs.get(configName)) == null) {
            return null;
        }
        if (clazz == NodeConfig.class) {
            return realizerConfig.nodeConfig;
        }
        if (clazz == LabelConfig.class) {
            return realizerConfig.labelConfig;
        }
        if (clazz == PortConfig.class) {
            return realizerConfig.portConfig;
        }
        if (clazz == EdgeConfig.class) {
            return realizerConfig.edgeConfig;
        }
        if (clazz == BendConfig.class) {
            return realizerConfig.bendConfig;
        }
        if (clazz == ArrowConfig.class) {
            return realizerConfig.arrowConfig;
        }
        if (clazz == ShapeConfig.class) {
            return realizerConfig.shapeConfig;
        }
        if (clazz == PositionConfig.class) {
            return realizerConfig.positionConfig;
        }
        if (clazz == BoundsConfig.class) {
            return realizerConfig.boundsConfig;
        }
        if (clazz == FillConfig.class) {
            return realizerConfig.fillConfig;
        }
        if (clazz == TextConfig.class) {
            return realizerConfig.textConfig;
        }
        if (clazz == LabelStyle.class) {
            return realizerConfig.labelStyle;
        }
        if (clazz == GroupConfig.class) {
            return realizerConfig.groupConfig;
        }
        if (clazz == RealizerListener.class) {
            return realizerConfig.listener;
        }
        if (clazz == ViewConfig.class) {
            return realizerConfig.viewConfig;
        }
        if (clazz == ClipConfig.class) {
            return realizerConfig.clipConfig;
        }
        if (clazz == FallbackConfig.class) {
            return realizerConfig.fallbackConfig;
        }
        return null;
    }

    RealizerConfig getDefaultConfig() {
        return this.defaultConfig;
    }

    /**
     * Unlike lookup, an unknown name raises IllegalArgumentException here, and so it also does in
     * setConfig.
     */
    RealizerConfig getConfig(final String configName) {
        final RealizerConfig realizerConfig;
        if ((realizerConfig = (RealizerConfig)this.configs.get(configName)) == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
        }
        return realizerConfig;
    }

    public void setConfig(final Realizer realizer, final String configName) {
        final RealizerConfig config;
        // The check compares references, so setting the same registered config again skips the
        // refresh. After the name is re-registered it points to a new object, so the refresh runs.
        if (realizer.config != (config = this.getConfig(configName))) {
            realizer.config = config;
            refresh(realizer);
        }
    }

    public Set getConfigNames() {
        return this.configNames;
    }

    public void unregister(final String configName) {
        this.configs.remove(configName);
    }

    /**
     * realizer.config must already be set, because its listener field is read without a null
     * check.
     */
    static void refresh(final Realizer realizer) {
        final RealizerListener listener;
        if ((listener = realizer.config.listener) != null) {
            listener.onRefresh(realizer);
        }
        realizer.invalidate();
        realizer.update();
    }

    /**
     * The config built here is never put into configs, so it does not appear in getConfigNames and
     * cannot be reached by name.
     */
    static void initialize(final Realizer realizer, final String configName, final Map map) {
        realizer.config = createConfig(configName, map);
        refresh(realizer);
    }

    /**
     * Each field is read from the map using its class as the key. A missing key leaves the field
     * null, and a value of the wrong type throws ClassCastException. The map itself is not kept,
     * so changing it after this call does not affect the config.
     */
    private static RealizerConfig createConfig(final String configName, final Map map) {
        final RealizerConfig realizerConfig = new RealizerConfig(configName);
        realizerConfig.nodeConfig = (NodeConfig)map.get(NodeConfig.class);
        realizerConfig.labelConfig = (LabelConfig)map.get(LabelConfig.class);
        realizerConfig.portConfig = (PortConfig)map.get(PortConfig.class);
        realizerConfig.edgeConfig = (EdgeConfig)map.get(EdgeConfig.class);
        realizerConfig.bendConfig = (BendConfig)map.get(BendConfig.class);
        realizerConfig.arrowConfig = (ArrowConfig)map.get(ArrowConfig.class);
        realizerConfig.shapeConfig = (ShapeConfig)map.get(ShapeConfig.class);
        realizerConfig.positionConfig = (PositionConfig)map.get(PositionConfig.class);
        realizerConfig.boundsConfig = (BoundsConfig)map.get(BoundsConfig.class);
        realizerConfig.fillConfig = (FillConfig)map.get(FillConfig.class);
        realizerConfig.textConfig = (TextConfig)map.get(TextConfig.class);
        realizerConfig.labelStyle = (LabelStyle)map.get(LabelStyle.class);
        realizerConfig.groupConfig = (GroupConfig)map.get(GroupConfig.class);
        realizerConfig.listener = (RealizerListener)map.get(RealizerListener.class);
        realizerConfig.viewConfig = (ViewConfig)map.get(ViewConfig.class);
        realizerConfig.clipConfig = (ClipConfig)map.get(ClipConfig.class);
        realizerConfig.fallbackConfig = (FallbackConfig)map.get(FallbackConfig.class);
        return realizerConfig;
    }

    /**
     * The RegistryAccess argument is ignored; this does the same as the private constructor.
     */
    RealizerConfigRegistry(final RegistryAccess registryAccess) {
        this();
    }
}
