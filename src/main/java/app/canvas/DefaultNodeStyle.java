/*
 * The default node style.
 */
package app.canvas;

import app.reflect.NodeStyle;

class DefaultNodeStyle implements NodeStyle
{
}
