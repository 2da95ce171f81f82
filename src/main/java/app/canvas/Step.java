/*
 * One resumable step of a walk; advance tells whether the step is done.
 */
package app.canvas;

interface Step
{
    boolean advance();
}
