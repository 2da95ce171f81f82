/*
 * A value stored under the PaintHintKey.
 */
package app.canvas;

final class PaintHint
{
}
