/*
 * Callbacks for a Layer being created, updated or deleted, plus a clear notification that carries
 * no layer.
 */
package app.canvas;

public interface ChangeListener2
{
    void onCreate(final Layer p0);
    
    void onUpdate(final Layer p0);
    
    void onDelete(final Layer p0);
    
    void onClear();
}
