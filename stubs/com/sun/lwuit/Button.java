/* Stand-in for LWUIT's Button, written for this project: a focusable Label with action listeners.
 * The fire key on the focused button, or a click (plain pointerReleased), fires its listeners;
 * a button made from a Command then also hands that command to its form's command listeners.
 * A light touch (pointerHoverPressed/Released) only shows the pressed look; the project's
 * buttons add their own hover handlers. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Vector;

public class Button extends Label {
    private final Vector listeners = new Vector();
    private Command command;

    public Button(String text) {
        this(text, null);
    }

    public Button(String text, Image icon) {
        super(text, icon, "Button");
        setFocusable(true);
    }

    /** A button labelled with the command's name (and icon) that fires the command. */
    public Button(Command cmd) {
        this(cmd.getCommandName(), cmd.getIcon());
        command = cmd;
    }

    public void addActionListener(ActionListener l) {
        synchronized (listeners) {
            if (!listeners.contains(l)) {
                listeners.addElement(l);
            }
        }
    }

    /** Fires the action listeners, then the command (if any) to the form's command listeners. */
    protected void fireActionEvent() {
        ActionListener[] ls;
        synchronized (listeners) {
            ls = new ActionListener[listeners.size()];
            listeners.copyInto(ls);
        }
        ActionEvent evt = new ActionEvent(this);
        for (int i = 0; i < ls.length; i++) {
            ls[i].actionPerformed(evt);
        }
        if (command != null) {
            Form f = getComponentForm();
            if (f != null) {
                f.dispatchCommand(command, new ActionEvent(command));
            } else {
                command.actionPerformed(new ActionEvent(command));
            }
        }
        repaint();
    }

    protected void fireClicked() {
        fireActionEvent();
    }

    /** A click starts: the button looks pressed. */
    public void pointerPressed(int x, int y) {
        setPressedState(true);
    }

    /** A click ends on the button: it fires. */
    public void pointerReleased(int x, int y) {
        setPressedState(false);
        fireActionEvent();
    }
}
