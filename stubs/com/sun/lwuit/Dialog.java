/* Stand-in for LWUIT's Dialog, written for this project: a form sized to its content (at most the
 * display less a border), centred and painted over the current form. While it is up, keys and
 * taps go to it. show() is modal: it returns when the dialog is disposed or its timeout passes;
 * on the event thread it keeps handling events meanwhile, on any other thread it waits. The back
 * key fires the dialog's back command, or disposes it when it has none. */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.GridLayout;

import javax.microedition.lcdui.Graphics;

public class Dialog extends Form {
    public static final int TYPE_CONFIRMATION = 2;
    public static final int TYPE_INFO = 4;
    public static final int TYPE_WARNING = 5;

    /** Room kept free around a dialog on each side. */
    private static final int BORDER = 10;

    private long timeout;
    private volatile boolean showing;
    private final Object monitor = new Object();

    public Dialog() {
        this("");
    }

    public Dialog(String title) {
        super(title, "Dialog");
        setScrollableY(true);
    }

    /** The type (TYPE_INFO, ...) does not change the look here; it is not kept. */
    public void setDialogType(int type) {
    }

    /** The dialog disposes itself this many ms after show() (0: never). */
    public void setTimeout(long time) {
        timeout = time;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Shows the dialog over the current form and returns once it is disposed (or timed out).
     */
    public void show() {
        synchronized (monitor) {
            if (showing) {
                return;
            }
            showing = true;
        }
        Display d = Display.getInstance();
        d.pushDialog(this);
        long end = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
        try {
            if (d.isEdt()) {
                d.runModal(this, end);
            } else {
                synchronized (monitor) {
                    while (showing) {
                        long wait = 0;
                        if (end > 0) {
                            wait = end - System.currentTimeMillis();
                            if (wait <= 0) {
                                break;
                            }
                        }
                        try {
                            monitor.wait(wait);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
            }
        } finally {
            dispose();
        }
    }

    /** As show(). */
    public void showBack() {
        show();
    }

    /** Closes the dialog; show() returns. */
    public void dispose() {
        boolean was;
        synchronized (monitor) {
            was = showing;
            showing = false;
            monitor.notifyAll();
        }
        Display.getInstance().removeDialog(this);
        if (was) {
            Display.getInstance().wakeUp();
        }
    }

    void handleBackKey() {
        if (getBackCommand() != null) {
            super.handleBackKey();
        } else {
            dispose();
        }
    }

    /** Sizes and centres the dialog for its content (under the lock). */
    void prepareToShow() {
        Display d = Display.getInstance();
        int maxW = Math.max(1, d.getDisplayWidth() - 2 * BORDER);
        int maxH = Math.max(1, d.getDisplayHeight() - 2 * BORDER);
        Container content = getContentPane();
        Label t = getTitleComponent();
        int w = Math.max(content.getPreferredW(), t.hasContent() ? t.getPreferredW() : 0);
        w = Math.min(maxW, Math.max(w, maxW / 2));
        // Lay out once at that width so wrapped text knows how tall it is.
        width = w;
        height = maxH;
        layoutForm0();
        int h = content.getPreferredH() + getTitleComponent().height + barHeight;
        height = Math.min(maxH, h);
        x = (d.getDisplayWidth() - width) / 2;
        y = (d.getDisplayHeight() - height) / 2;
        super.prepareToShowAtSize();
    }

    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(getStyle().getFgColor() & 0xffffff);
        g.drawRect(0, 0, width - 1, height - 1);
    }

    protected void paintBackground(Graphics g) {
        // A dialog is never see-through, whatever its theme says.
        if (getStyle().getBgImage() == null && getStyle().getBgTransparency() < 255) {
            fillRect(g, 0, 0, width, height, getStyle().getBgColor(), 255);
        }
        super.paintBackground(g);
    }

    // ---------------------------------------------------------------- static show

    /**
     * Shows body with a button per command (a tap or the fire key on one chooses it) and returns
     * the command chosen; after the timeout (ms, 0 = none) it returns defaultCommand, and on the
     * back key null. The icon, when given, is shown left of the body; the transition is not played.
     */
    public static Command show(String title, Component body, Command defaultCommand, Command[] cmds,
            int type, Image icon, long timeout, Transition transition) {
        final Dialog d = new Dialog(title);
        final Command[] chosen = new Command[1];
        final boolean[] decided = new boolean[1];
        d.setDialogType(type);
        d.setTimeout(timeout);
        d.setLayout(new BorderLayout());
        if (icon != null) {
            d.addComponent(BorderLayout.WEST, new Label(icon));
        }
        if (body != null) {
            d.addComponent(BorderLayout.CENTER, body);
        }
        if (cmds != null && cmds.length > 0) {
            Container buttons = new Container(new GridLayout(1, cmds.length));
            for (int i = 0; i < cmds.length; i++) {
                final Command cmd = cmds[i];
                Button b = new Button(cmd.getCommandName(), cmd.getIcon()) {
                    public void pointerHoverReleased(int[] x, int[] y) {
                        super.pointerHoverReleased(x, y);
                        choose();
                    }

                    protected void fireActionEvent() {
                        super.fireActionEvent();
                        choose();
                    }

                    private void choose() {
                        chosen[0] = cmd;
                        decided[0] = true;
                        d.dispose();
                    }
                };
                b.setAlignment(CENTER);
                buttons.addComponent(b);
            }
            d.addComponent(BorderLayout.SOUTH, buttons);
        }
        d.addCommandListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                chosen[0] = evt.getCommand();
                decided[0] = true;
                d.dispose();
            }
        });
        long start = System.currentTimeMillis();
        d.show();
        if (decided[0]) {
            return chosen[0];
        }
        if (timeout > 0 && System.currentTimeMillis() - start >= timeout) {
            return defaultCommand;
        }
        return null;
    }
}
