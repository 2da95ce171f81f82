/*
 * Maps a node to the node that stands for it.
 */
package app.canvas;

import app.reflect.Node;

interface NodeLookup
{
    Node nodeFor(final Node node);
}
