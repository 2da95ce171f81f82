/*
 * Something that can be carried out.
 */
package app.canvas;

interface Command
{
    void execute();
}
