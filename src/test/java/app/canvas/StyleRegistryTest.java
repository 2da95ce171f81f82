/* Tests StyleRegistry through Attributes.getRegistry(): createDefaultMap, register and its
 * two required handlers, getHandler by identical key class, install (registration, marker, refresh)
 * and its skip, unknown names, the live read-only names, unregister. */
package app.canvas;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class StyleRegistryTest {
    /**
     * refresh appends 'r', so s records when the registry refreshes.
     */
    static class A extends Attributes {
        StringBuilder s = new StringBuilder();
        protected void refresh() { s.append('r'); }
    }

    /**
     * The registry is shared by every test, so names are unregistered when done.
     */
    final StyleRegistry reg = Attributes.getRegistry();

    @Test public void registerGetHandlerInstallUnregister() {
        Map m = reg.createDefaultMap();
        // The default map holds a NodeStyleHandler under BendHandler and an EdgeStyleHandler under
        // PathCalculator.
        assertTrue(m.get(BendHandler.class) instanceof NodeStyleHandler && m.get(PathCalculator.class) instanceof EdgeStyleHandler);
        PathVisitor n = (b, p, g, s) -> { };
        // The marker appends the registration name, so s shows both when it runs and under which
        // name.
        MarkerHandler e = a -> ((A) a).s.append(Attributes.getRegistration(a).name);
        Object[] h = {new OptionsHandler(){}, new RouteHandler(){}, new CostCalculator(){}, new ShapeHandler(){},
            new PathBuilder(){}, new PathCalculator(){}, new GeometryHandler(){}, new LabelHandler(){},
            new ConnectorHandler(){}, new PointHandler(){}, new BendHandler(){}, new SegmentHandler(){}, n, e,
            new StyleHandler(){}, new SnapHandler(){}};
        // Each handler is keyed by its first interface, replacing the defaults under the same
        // keys.
        for (Object o : h) m.put(o.getClass().getInterfaces()[0], o);
        reg.register("style", m);
        m.clear();
        for (Object o : h) assertSame(o, reg.getHandler("style", o.getClass().getInterfaces()[0]));
        // The default map's NodeStyleHandler was filed under BendHandler, and keys match exactly,
        // so this key finds nothing.
        assertNull(reg.getHandler("style", NodeStyleHandler.class));
        assertNull(reg.getHandler("missing", PathCalculator.class));
        A a = new A();
        // The first install runs the marker, appending "style", then refresh, appending 'r', which
        // gives "styler". A second install under the same name adds nothing.
        reg.install(a, "style");
        reg.install(a, "style");
        assertEquals("styler", a.s.toString());
        assertTrue(reg.getConfigNames().contains("style"));
        try { reg.getConfigNames().remove("style"); fail(); } catch (UnsupportedOperationException x) { }
        reg.unregister("style");
        assertFalse(reg.getConfigNames().contains("style"));
    }

    @Test public void requiredHandlersAndUnknownName() {
        // Removing either PathCalculator or BendHandler from the default map makes register throw,
        // and the name is not added.
        for (Class k : new Class[] {PathCalculator.class, BendHandler.class}) {
            Map m = reg.createDefaultMap();
            m.remove(k);
            try { reg.register("partial", m); fail(); } catch (IllegalArgumentException x) { }
        }
        assertFalse(reg.getConfigNames().contains("partial"));
        A a = new A();
        // An unknown name throws before the marker or refresh runs, and before any registration is
        // set.
        try { reg.install(a, "partial"); fail(); } catch (IllegalArgumentException x) { }
        assertTrue(a.s.length() == 0 && Attributes.getRegistration(a) == null);
    }
}
