/* Tests RealizerConfigRegistry through Realizer.getRegistry(): register, lookup by
 * identical class, the live read-only names, unregister, setConfig's refresh order and skip,
 * unknown names, initialize. */
package app.canvas;

import static org.junit.Assert.*;
import app.canvas.nested.LabelStyle;
import java.util.*;
import org.junit.Test;

public class RealizerConfigRegistryTest {
    /**
     * invalidate appends 'i', update appends 'u', and the listener l appends 'l', so s records the
     * order of the calls.
     */
    static class R extends Realizer {
        StringBuilder s = new StringBuilder();
        protected void invalidate() { s.append('i'); }
        protected void update() { s.append('u'); }
    }

    /**
     * The registry is shared by every test, so each test uses its own names and unregisters them.
     */
    final RealizerConfigRegistry reg = Realizer.getRegistry();
    final RealizerListener l = r -> ((R) r).s.append('l');

    @Test public void registerLookupSetConfigUnregister() {
        // There is one anonymous implementation per config interface, each keyed below by its
        // first interface.
        Object[] c = {new NodeConfig(){}, new LabelConfig(){}, new PortConfig(){}, new EdgeConfig(){},
            new BendConfig(){}, new ArrowConfig(){}, new ShapeConfig(){}, new PositionConfig(){},
            new BoundsConfig(){}, new FillConfig(){}, new TextConfig(){}, new LabelStyle(){},
            new GroupConfig(){}, l, new ViewConfig(){}, new ClipConfig(){}, new FallbackConfig(){}};
        Map m = reg.createMap();
        for (Object o : c) m.put(o.getClass().getInterfaces()[0], o);
        reg.register("full", m);
        // Lookups below still succeed after the clear, so register does not depend on later
        // changes to the map passed in.
        m.clear();
        for (Object o : c) assertSame(o, reg.lookup("full", o.getClass().getInterfaces()[0]));
        // The anonymous class itself is not a key: keys match the class exactly.
        assertNull(reg.lookup("full", c[0].getClass()));
        assertNull(reg.lookup("missing", NodeConfig.class));
        assertTrue(reg.getConfigNames().contains("full"));
        R r = new R();
        // The first setConfig runs the listener, then invalidate, then update, giving "liu". The
        // second, with the same name, adds nothing.
        reg.setConfig(r, "full");
        reg.setConfig(r, "full");
        assertEquals("liu", r.s.toString());
        reg.unregister("full");
        assertFalse(reg.getConfigNames().contains("full"));
    }

    @Test public void reRegisterRefreshesUnknownThrowsInitializeUnnamed() {
        R r = new R();
        reg.register("plain", reg.createMap());
        reg.setConfig(r, "plain");
        // Registering "plain" again makes a setConfig with the same name refresh again, giving
        // "iuiu". There is no 'l' because the map has no listener.
        reg.register("plain", reg.createMap());
        reg.setConfig(r, "plain");
        assertEquals("iuiu", r.s.toString());
        try { reg.getConfigNames().remove("plain"); fail(); } catch (UnsupportedOperationException e) { }
        reg.unregister("plain");
        try { reg.setConfig(r, "plain"); fail(); } catch (IllegalArgumentException e) { }
        Map m = reg.createMap();
        m.put(RealizerListener.class, l);
        // initialize applies a map that was never registered: it runs the listener, invalidate and
        // update, and does not add "own" to the names.
        RealizerConfigRegistry.initialize(r, "own", m);
        assertEquals("iuiuliu", r.s.toString());
        assertFalse(reg.getConfigNames().contains("own"));
    }
}
