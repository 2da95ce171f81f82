/*
 * A command that carries out the commands added to it, in the order they were added.
 */
package app.canvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CommandRegistry implements Command
{
    private final List commands = new ArrayList();

    void add(final Command command) {
        this.commands.add(command);
    }

    public void execute() {
        for (final Iterator it = this.commands.iterator(); it.hasNext();) {
            ((Command) it.next()).execute();
        }
    }
}
