/*
 * One-shot listener that ignores events while the selection model is adjusting. Once the model
 * settles, it unregisters itself and notifies the controller, but only if that model is still the
 * controller's current, settled model.
 */
package app.canvas;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class SelectionChangeListener implements ChangeListener {

    private final SelectionController controller;


    SelectionChangeListener(final SelectionController controller) {
        this.controller = controller;
    }


    //--- ChangeListener interface

    public void stateChanged(final ChangeEvent e) {
        final SelectionModel model = (SelectionModel)e.getSource();
        if (!model.isAdjusting()) {
            model.removeChangeListener(this);
            if (model == SelectionController.modelOf(this.controller) && !SelectionController.modelOf(this.controller).isAdjusting()) {
                this.controller.onModelChanged();
            }
        }
    }

}
