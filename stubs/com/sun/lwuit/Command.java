/* Stand-in for LWUIT's Command, written for this project: a named action shown in a form's
 * command bar (or on a Button built from it); the form's command listeners receive it. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

public class Command implements ActionListener {
    private String commandName;
    private Image icon;

    public Command(String commandName) {
        this(commandName, null);
    }

    public Command(String commandName, Image icon) {
        this.commandName = commandName;
        this.icon = icon;
    }

    public String getCommandName() {
        return commandName;
    }

    /** Renames the command; the command bar shows the new name at its next paint. */
    public void setCommandName(String commandName) {
        this.commandName = commandName;
        Display.getInstance().requestRepaint();
    }

    public Image getIcon() {
        return icon;
    }

    /** Called first when the command fires; subclasses may act here. */
    public void actionPerformed(ActionEvent evt) {
    }

    public String toString() {
        return commandName;
    }
}
