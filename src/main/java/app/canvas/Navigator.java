/*
 * What a NavigationAction pans: the camera Tree, the step of one pan, and whether the step is
 * divided by the zoom.
 */
package app.canvas;

class Navigator
{
    final Tree camera;
    private final double step;
    private final boolean zoomRelative;

    Navigator(final Tree camera, final double step, final boolean zoomRelative) {
        this.camera = camera;
        this.step = step;
        this.zoomRelative = zoomRelative;
    }

    double getStep() {
        return this.step;
    }

    static boolean isZoomRelative(final Navigator navigator) {
        return navigator.zoomRelative;
    }
}
