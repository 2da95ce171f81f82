/*
 * Told first when a realizer is refreshed with the config that holds this listener.
 */
package app.canvas;

public interface RealizerListener
{
    void onRefresh(final Realizer realizer);
}
