/*
 * Keeps named handler registrations, each a Registration holding one handler per handler type, in
 * a HashMap keyed by name. Every handler type is identified by a Class object that is resolved
 * once through Attributes.classForName and cached in a static Attributes field, and register and
 * getHandler both look handlers up by those same keys. register builds a Registration from a
 * class-to-handler map such as the one createDefaultMap returns, getHandler reads one handler
 * back, and install attaches a registered Registration to an Attributes instance, initializes its
 * marker handler and refreshes it. A separate default Registration exists outside the map.
 */
package app.canvas;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StyleRegistry
{
    /**
     * This is a read-only live view of the keys in configs, so names added by register or removed
     * by unregister appear here without rebuilding it.
     */
    Set configNames;
    Map configs;
    /**
     * It holds only a NodeStyleHandler as bendHandler and an EdgeStyleHandler as pathCalculator,
     * and it is never put in configs, so getHandler, install and getConfigNames never see it.
     */
    private final Registration defaultConfig;
    
    private StyleRegistry() {
        super();
        this.defaultConfig = new Registration("DEFAULT");
        this.defaultConfig.bendHandler = new NodeStyleHandler();
        this.defaultConfig.pathCalculator = new EdgeStyleHandler();
        // configs must exist before the key-set view on the next line is taken from it.
        this.configs = new HashMap();
        this.configNames = Collections.unmodifiableSet(this.configs.keySet());
    }
    
    /**
     * Builds a fresh map with new handler instances on each call, holding entries under exactly
     * the two keys that register requires to be non-null.
     */
    public Map createDefaultMap() {
        final HashMap m = new HashMap();
        try {
            Class bendClass;
            if (Attributes.bendHandlerClass == null) {
                // The key class is resolved on first use and cached in Attributes, so later calls
                // reuse the same Class object and the identity comparisons in getHandler match it.
                bendClass = (Attributes.bendHandlerClass = Attributes.classForName("app.canvas.BendHandler"));
            }
            else {
                bendClass = Attributes.bendHandlerClass;
            }
            m.put(bendClass, new NodeStyleHandler());
            Class pathClass;
            if (Attributes.pathCalculatorClass == null) {
                pathClass = (Attributes.pathCalculatorClass = Attributes.classForName("app.canvas.PathCalculator"));
            }
            else {
                pathClass = Attributes.pathCalculatorClass;
            }
            m.put(pathClass, new EdgeStyleHandler());
            return m;
        }
        catch (IllegalArgumentException thrown) {
            throw thrown;
        }
	}

	/**
	 * Each handler is fetched from the map by its cached class key and cast to its type. A key
	 * missing from the map leaves that handler null, and a value of the wrong type under a key
	 * makes the cast throw ClassCastException before anything is stored.
	 */
	public void register(final String configName, final Map map) {
		final Registration registration = new Registration(configName);
		// For example, a map from createDefaultMap fills bendHandler and pathCalculator and leaves
		// the other fourteen handlers null.
		registration.optionsHandler = (OptionsHandler) map.get((Attributes.optionsHandlerClass == null) ? (Attributes.optionsHandlerClass = Attributes.classForName("app.canvas.OptionsHandler")) : Attributes.optionsHandlerClass);
		registration.routeHandler = (RouteHandler) map.get((Attributes.routeHandlerClass == null) ? (Attributes.routeHandlerClass = Attributes.classForName("app.canvas.RouteHandler")) : Attributes.routeHandlerClass);
		registration.costCalculator = (CostCalculator) map.get((Attributes.costCalculatorClass == null) ? (Attributes.costCalculatorClass = Attributes.classForName("app.canvas.CostCalculator")) : Attributes.costCalculatorClass);
		registration.shapeHandler = (ShapeHandler) map.get((Attributes.shapeHandlerClass == null) ? (Attributes.shapeHandlerClass = Attributes.classForName("app.canvas.ShapeHandler")) : Attributes.shapeHandlerClass);
		registration.pathBuilder = (PathBuilder) map.get((Attributes.pathBuilderClass == null) ? (Attributes.pathBuilderClass = Attributes.classForName("app.canvas.PathBuilder")) : Attributes.pathBuilderClass);
		registration.pathCalculator = (PathCalculator) map.get((Attributes.pathCalculatorClass == null) ? (Attributes.pathCalculatorClass = Attributes.classForName("app.canvas.PathCalculator")) : Attributes.pathCalculatorClass);
		registration.geometryHandler = (GeometryHandler) map.get((Attributes.geometryHandlerClass == null) ? (Attributes.geometryHandlerClass = Attributes.classForName("app.canvas.GeometryHandler")) : Attributes.geometryHandlerClass);
		registration.labelHandler = (LabelHandler) map.get((Attributes.labelHandlerClass == null) ? (Attributes.labelHandlerClass = Attributes.classForName("app.canvas.LabelHandler")) : Attributes.labelHandlerClass);
		registration.connectorHandler = (ConnectorHandler) map.get((Attributes.connectorHandlerClass == null) ? (Attributes.connectorHandlerClass = Attributes.classForName("app.canvas.ConnectorHandler")) : Attributes.connectorHandlerClass);
		registration.pointHandler = (PointHandler) map.get((Attributes.pointHandlerClass == null) ? (Attributes.pointHandlerClass = Attributes.classForName("app.canvas.PointHandler")) : Attributes.pointHandlerClass);
		registration.bendHandler = (BendHandler) map.get((Attributes.bendHandlerClass == null) ? (Attributes.bendHandlerClass = Attributes.classForName("app.canvas.BendHandler")) : Attributes.bendHandlerClass);
		registration.segmentHandler = (SegmentHandler) map.get((Attributes.segmentHandlerClass == null) ? (Attributes.segmentHandlerClass = Attributes.classForName("app.canvas.SegmentHandler")) : Attributes.segmentHandlerClass);
		registration.pathVisitor = (PathVisitor) map.get((Attributes.pathVisitorClass == null) ? (Attributes.pathVisitorClass = Attributes.classForName("app.canvas.PathVisitor")) : Attributes.pathVisitorClass);
		registration.markerHandler = (MarkerHandler) map.get((Attributes.markerHandlerClass == null) ? (Attributes.markerHandlerClass = Attributes.classForName("app.canvas.MarkerHandler")) : Attributes.markerHandlerClass);
		registration.styleHandler = (StyleHandler) map.get((Attributes.styleHandlerClass == null) ? (Attributes.styleHandlerClass = Attributes.classForName("app.canvas.StyleHandler")) : Attributes.styleHandlerClass);
		registration.snapHandler = (SnapHandler) map.get((Attributes.snapHandlerClass == null) ? (Attributes.snapHandlerClass = Attributes.classForName("app.canvas.SnapHandler")) : Attributes.snapHandlerClass);
		// Only pathCalculator and bendHandler are required; if either is null an
		// IllegalArgumentException is thrown and configs is left unchanged.
		try {
			if (registration.pathCalculator == null) {
				throw new IllegalArgumentException("Need PathCalculator instance!");
			}
		} catch (IllegalArgumentException thrown2) {
			throw thrown2;
		}
		try {
			if (registration.bendHandler == null) {
				throw new IllegalArgumentException("Need BendHandler instance!");
			}
		} catch (IllegalArgumentException thrown3) {
			throw thrown3;
		}
		// Registering a name that already exists replaces its earlier Registration. The caller's
		// map is not kept, only the handlers read from it.
		this.configs.put(configName, registration);
	}

	// Returns the handler of the given type registered under the name, or null.
	public Object getHandler(final String configName, final Class clazz) {
		// An unknown name yields null rather than an exception.
		final Registration registration = (Registration) this.configs.get(configName);
		if (registration == null) {
			return null;
		}
		// Compares clazz by identity with each cached key in a fixed order and returns the field
		// of the first match. A subclass, or any class that is not exactly one of the keys, falls
		// through to the final null. Example: getHandler(name, Attributes.pathCalculatorClass)
		// returns registration.pathCalculator.
		try {
			try {
				if (clazz == ((Attributes.optionsHandlerClass == null)
						? (Attributes.optionsHandlerClass = Attributes.classForName("app.canvas.OptionsHandler"))
						: Attributes.optionsHandlerClass)) {
					return registration.optionsHandler;
				}
			} catch (IllegalArgumentException thrown) {
				throw thrown;
			}
			try {
				if (clazz == ((Attributes.routeHandlerClass == null)
						? (Attributes.routeHandlerClass = Attributes.classForName("app.canvas.RouteHandler"))
						: Attributes.routeHandlerClass)) {
					return registration.routeHandler;
				}
			} catch (IllegalArgumentException thrown3) {
				throw thrown3;
			}
			try {
				if (clazz == ((Attributes.costCalculatorClass == null)
						? (Attributes.costCalculatorClass = Attributes.classForName("app.canvas.CostCalculator"))
						: Attributes.costCalculatorClass)) {
					return registration.costCalculator;
				}
			} catch (IllegalArgumentException thrown4) {
				throw thrown4;
			}
			try {
				if (clazz == ((Attributes.shapeHandlerClass == null)
						? (Attributes.shapeHandlerClass = Attributes.classForName("app.canvas.ShapeHandler"))
						: Attributes.shapeHandlerClass)) {
					return registration.shapeHandler;
				}
			} catch (IllegalArgumentException thrown5) {
				throw thrown5;
			}
			try {
				if (clazz == ((Attributes.pathBuilderClass == null)
						? (Attributes.pathBuilderClass = Attributes.classForName("app.canvas.PathBuilder"))
						: Attributes.pathBuilderClass)) {
					return registration.pathBuilder;
				}
			} catch (IllegalArgumentException thrown6) {
				throw thrown6;
			}
			try {
				if (clazz == ((Attributes.pathCalculatorClass == null)
						? (Attributes.pathCalculatorClass = Attributes.classForName("app.canvas.PathCalculator"))
						: Attributes.pathCalculatorClass)) {
					return registration.pathCalculator;
				}
			} catch (IllegalArgumentException thrown7) {
				throw thrown7;
			}
			try {
				if (clazz == ((Attributes.geometryHandlerClass == null)
						? (Attributes.geometryHandlerClass = Attributes.classForName("app.canvas.GeometryHandler"))
						: Attributes.geometryHandlerClass)) {
					return registration.geometryHandler;
				}
			} catch (IllegalArgumentException thrown8) {
				throw thrown8;
			}
			try {
				if (clazz == ((Attributes.labelHandlerClass == null)
						? (Attributes.labelHandlerClass = Attributes.classForName("app.canvas.LabelHandler"))
						: Attributes.labelHandlerClass)) {
					return registration.labelHandler;
				}
			} catch (IllegalArgumentException thrown9) {
				throw thrown9;
			}
			try {
				if (clazz == ((Attributes.connectorHandlerClass == null)
						? (Attributes.connectorHandlerClass = Attributes.classForName("app.canvas.ConnectorHandler"))
						: Attributes.connectorHandlerClass)) {
					return registration.connectorHandler;
				}
			} catch (IllegalArgumentException thrown10) {
				throw thrown10;
			}
			try {
				if (clazz == ((Attributes.pointHandlerClass == null)
						? (Attributes.pointHandlerClass = Attributes.classForName("app.canvas.PointHandler"))
						: Attributes.pointHandlerClass)) {
					return registration.pointHandler;
				}
			} catch (IllegalArgumentException thrown11) {
				throw thrown11;
			}
			try {
				if (clazz == ((Attributes.bendHandlerClass == null)
						? (Attributes.bendHandlerClass = Attributes.classForName("app.canvas.BendHandler"))
						: Attributes.bendHandlerClass)) {
					return registration.bendHandler;
				}
			} catch (IllegalArgumentException thrown12) {
				throw thrown12;
			}
			try {
				if (clazz == ((Attributes.segmentHandlerClass == null)
						? (Attributes.segmentHandlerClass = Attributes.classForName("app.canvas.SegmentHandler"))
						: Attributes.segmentHandlerClass)) {
					return registration.segmentHandler;
				}
			} catch (IllegalArgumentException thrown13) {
				throw thrown13;
			}
			try {
				if (clazz == ((Attributes.pathVisitorClass == null)
						? (Attributes.pathVisitorClass = Attributes.classForName("app.canvas.PathVisitor"))
						: Attributes.pathVisitorClass)) {
					return registration.pathVisitor;
				}
			} catch (IllegalArgumentException thrown14) {
				throw thrown14;
			}
			try {
				if (clazz == ((Attributes.markerHandlerClass == null)
						? (Attributes.markerHandlerClass = Attributes.classForName("app.canvas.MarkerHandler"))
						: Attributes.markerHandlerClass)) {
					return registration.markerHandler;
				}
			} catch (IllegalArgumentException thrown15) {
				throw thrown15;
			}
			try {
				if (clazz == ((Attributes.styleHandlerClass == null)
						? (Attributes.styleHandlerClass = Attributes.classForName("app.canvas.StyleHandler"))
						: Attributes.styleHandlerClass)) {
					return registration.styleHandler;
				}
			} catch (IllegalArgumentException thrown16) {
				throw thrown16;
			}
			try {
				if (clazz == ((Attributes.snapHandlerClass == null)
						? (Attributes.snapHandlerClass = Attributes.classForName("app.canvas.SnapHandler"))
						: Attributes.snapHandlerClass)) {
					return registration.snapHandler;
				}
				return null;
			} catch (IllegalArgumentException thrown2) {
				throw thrown2;
			}
		} catch (IllegalArgumentException thrown17) {
			throw thrown17;
		}
	}
    
    /**
     * Returned without copying, so changes made through it alter the shared default.
     */
    Registration getDefaultConfig() {
        return this.defaultConfig;
    }
    
    /**
     * An unregistered name throws IllegalArgumentException before attributes is touched.
     */
    public void install(final Attributes attributes, final String configName) {
        try {
            final Registration registration = (Registration)this.configs.get(configName);
            if (registration == null) {
                throw new IllegalArgumentException();
            }
            try {
                // If this Registration is already installed the call returns at once, so the
                // marker handler is not initialized again and no refresh happens.
                if (Attributes.getRegistration(attributes) == registration) {
                    return;
                }
            }
            catch (IllegalArgumentException thrown2) {
                throw thrown2;
            }
            try {
                // Order: the Registration is set first, then its marker handler, if it has one, is
                // initialized, and refresh runs last.
                Attributes.setRegistration(attributes, registration);
                if (Attributes.getRegistration(attributes).markerHandler != null) {
                    Attributes.getRegistration(attributes).markerHandler.initialize(attributes);
                }
            }
            catch (IllegalArgumentException thrown3) {
                throw thrown3;
            }
            try {
                attributes.refresh();
                if (!Flags.enabled) {
                    return;
                }
            }
            catch (IllegalArgumentException thrown) {
                throw thrown;
            }
            throw new IllegalArgumentException();
        }
        catch (IllegalArgumentException ex) {
            throw ex;
        }
    }
    
    /**
     * Returns the live read-only view, so the set follows later registrations and removals and
     * rejects modification.
     */
    public Set getConfigNames() {
        return this.configNames;
    }
    
    /**
     * Removing a name that is not registered does nothing.
     */
    public void unregister(final String configName) {
        this.configs.remove(configName);
    }
    
    /**
     * The builder is not read; this simply runs the private constructor.
     */
    StyleRegistry(final Builder builder) {
        this();
    }
}
