/*
 * What a Graphics2D carries while a view paints: the parent that paints it.
 */
package app.canvas;

public class GraphicsContext
{
    private final Parent parent;

    public GraphicsContext(final Parent parent) {
        this.parent = parent;
    }

    public Parent getParent() {
        return this.parent;
    }
}
