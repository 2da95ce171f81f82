/*
 * Callbacks for a Layer being created, updated or deleted, plus a clear notification that carries
 * no layer.
 */
package app.canvas;

public interface ChangeListener2
{
    void onCreate(final Layer layer);
    
    void onUpdate(final Layer layer);
    
    void onDelete(final Layer layer);
    
    void onClear();
}
