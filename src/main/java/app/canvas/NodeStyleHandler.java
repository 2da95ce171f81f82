/*
 * The default bend handler of a style Registration.
 */
package app.canvas;

public class NodeStyleHandler implements BendHandler
{
}
