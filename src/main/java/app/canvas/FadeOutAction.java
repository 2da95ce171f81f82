/*
 * Command that makes a bender active and gives it a fully transparent colour. It keeps the colour
 * captured at construction so subclasses can put it back.
 */
package app.canvas;

import java.awt.Color;

/**
 * An abstract action that reverts color state of a bender. The command saves the bender state, changes
 * it, applies to bender, and resets it to the saved state.
 */
abstract class FadeOutAction implements Command {

    final Color color;


    FadeOutAction(final Scene scene, final Bender bender) {
        this.scene = scene;
        this.bender = bender;
        this.color = bender.getColor();
    }

    private final Bender bender;


    private final Scene scene;


    //--- Command interface

    public void execute() {
        // Only the alpha changes; red, green and blue stay those of the saved colour.
        this.bender.setColor(new Color(this.color.getRed(), this.color.getGreen(), this.color.getBlue(), 0));
        this.bender.setActive(true);
    }

}
