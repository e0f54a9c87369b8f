/* Stand-in for LWUIT's ActionEvent, written for this project: the source of an action (a button
 * or a command). */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    /** The command when the source is one, otherwise null. */
    public Command getCommand() {
        if (source instanceof Command) {
            return (Command) source;
        }
        return null;
    }
}
