/*
 * Holds the ItemRealizer that an ItemPainter hands its item to.
 */
package app.canvas;

class NodeRealizer
{
    private final ItemRealizer itemRealizer;

    NodeRealizer(final ItemRealizer itemRealizer) {
        this.itemRealizer = itemRealizer;
    }

    static ItemRealizer getItemRealizer(final NodeRealizer nodeRealizer) {
        return nodeRealizer.itemRealizer;
    }
}
