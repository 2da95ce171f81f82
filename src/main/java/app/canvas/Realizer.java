/*
 * Base of the realizers that take a named config from the shared RealizerConfigRegistry. The
 * subclass says how it invalidates and updates itself when its config is refreshed.
 */
package app.canvas;

public abstract class Realizer
{
    private static final RealizerConfigRegistry REGISTRY = new RealizerConfigRegistry((RegistryAccess) null);

    RealizerConfig config;

    protected abstract void invalidate();

    protected abstract void update();

    public static RealizerConfigRegistry getRegistry() {
        return REGISTRY;
    }
}
