/* Stand-in for LWUIT's ActionEvent, written for this project: the source of an action (a button,
 * list or command), with the key code or pointer position that caused it when there is one. */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
    private final Object source;
    private int keyEvent = -1;
    private int x = -1;
    private int y = -1;
    private boolean consumed;

    public ActionEvent(Object source) {
        this.source = source;
    }

    public ActionEvent(Object source, int keyEvent) {
        this.source = source;
        this.keyEvent = keyEvent;
    }

    public ActionEvent(Object source, int x, int y) {
        this.source = source;
        this.x = x;
        this.y = y;
    }

    public Object getSource() {
        return source;
    }

    /** The command when the source is one, otherwise null. */
    public Command getCommand() {
        if (source instanceof Command) {
            return (Command) source;
        }
        return null;
    }

    /** The key code that caused the event, or -1. */
    public int getKeyEvent() {
        return keyEvent;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Stops the event from reaching the listeners that have not seen it yet. */
    public void consume() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
