/*
 * Command that records the bender's active flag at construction; restore puts back both that flag
 * and the colour the base class captured.
 */
package app.canvas;

class SavedStateRestorer extends FadeOutAction {

    private final boolean wasActive;

    private final Bender bender;
    private final Scene scene;


    SavedStateRestorer(final Scene scene, final Bender bender) {
        super(scene, bender);
        this.scene = scene;
        this.bender = bender;
        this.wasActive = bender.isActive();
    }


    public void restore() {

        this.bender.setColor(this.color);
        this.bender.setActive(this.wasActive);

    }

}
