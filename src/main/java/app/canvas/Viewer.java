/*
 * What an AutoScrollListener scrolls: the camera Tree. The shared legacy flag records that the
 * MouseEvent constructor with a button argument could not be linked.
 */
package app.canvas;

class Viewer
{
    private static boolean legacyEvents;

    final Tree camera;

    Viewer(final Tree camera) {
        this.camera = camera;
    }

    static boolean useLegacyEvents() {
        return legacyEvents;
    }

    static void setUseLegacyEvents(final boolean legacy) {
        legacyEvents = legacy;
    }
}
