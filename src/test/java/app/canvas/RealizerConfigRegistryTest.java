/* Tests RealizerConfigRegistry through Realizer.getRegistry() (J6): register, lookup by
 * identical class, the live read-only names, unregister, setConfig's refresh order and skip,
 * unknown names, initialize. */
package app.canvas;

import static org.junit.Assert.*;
import app.canvas.nested.LabelStyle;
import java.util.*;
import org.junit.Test;

public class RealizerConfigRegistryTest {
    static class R extends Realizer {
        StringBuilder s = new StringBuilder();
        protected void invalidate() { s.append('i'); }
        protected void update() { s.append('u'); }
    }

    final RealizerConfigRegistry reg = Realizer.getRegistry();
    final RealizerListener l = r -> ((R) r).s.append('l');

    @Test public void registerLookupSetConfigUnregister() {
        Object[] c = {new NodeConfig(){}, new LabelConfig(){}, new PortConfig(){}, new EdgeConfig(){},
            new BendConfig(){}, new ArrowConfig(){}, new ShapeConfig(){}, new PositionConfig(){},
            new BoundsConfig(){}, new FillConfig(){}, new TextConfig(){}, new LabelStyle(){},
            new GroupConfig(){}, l, new ViewConfig(){}, new ClipConfig(){}, new FallbackConfig(){}};
        Map m = reg.createMap();
        for (Object o : c) m.put(o.getClass().getInterfaces()[0], o);
        reg.register("j6", m);
        m.clear();
        for (Object o : c) assertSame(o, reg.lookup("j6", o.getClass().getInterfaces()[0]));
        assertNull(reg.lookup("j6", c[0].getClass()));
        assertNull(reg.lookup("j6?", NodeConfig.class));
        assertTrue(reg.getConfigNames().contains("j6"));
        R r = new R();
        reg.setConfig(r, "j6");
        reg.setConfig(r, "j6");
        assertEquals("liu", r.s.toString());
        reg.unregister("j6");
        assertFalse(reg.getConfigNames().contains("j6"));
    }

    @Test public void reRegisterRefreshesUnknownThrowsInitializeUnnamed() {
        R r = new R();
        reg.register("j6b", reg.createMap());
        reg.setConfig(r, "j6b");
        reg.register("j6b", reg.createMap());
        reg.setConfig(r, "j6b");
        assertEquals("iuiu", r.s.toString());
        try { reg.getConfigNames().remove("j6b"); fail(); } catch (UnsupportedOperationException e) { }
        reg.unregister("j6b");
        try { reg.setConfig(r, "j6b"); fail(); } catch (IllegalArgumentException e) { }
        Map m = reg.createMap();
        m.put(RealizerListener.class, l);
        RealizerConfigRegistry.initialize(r, "j6c", m);
        assertEquals("iuiuliu", r.s.toString());
        assertFalse(reg.getConfigNames().contains("j6c"));
    }
}
