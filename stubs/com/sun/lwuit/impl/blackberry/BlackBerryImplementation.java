/* Stand-in for LWUIT's BlackBerryImplementation, written for this project: the port for a
 * BlackBerry, drawing on a full-screen lcdui Canvas (BlackBerryCanvas, or what createCanvas of a
 * subclass answers) that it puts on the MIDlet's lcdui Display. */
package com.sun.lwuit.impl.blackberry;

import com.sun.lwuit.impl.LWUITImplementation;

import javax.microedition.midlet.MIDlet;

public class BlackBerryImplementation extends LWUITImplementation {
    private BlackBerryCanvas canvas;
    private MIDlet midlet;

    /** The canvas of this port; subclasses answer another kind (the touch canvas). */
    BlackBerryCanvas createCanvas() {
        return new BlackBerryCanvas();
    }

    public void init(Object m) {
        midlet = (MIDlet) m;
        if (canvas == null) {
            canvas = createCanvas();
        }
        canvas.setFullScreenMode(true);
        showCanvas();
    }

    public void showCanvas() {
        BlackBerryCanvas c = canvas;
        if (c != null && midlet != null) {
            javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(c);
        }
    }

    public void deinitialize() {
        canvas = null;
    }

    public int getDisplayWidth() {
        BlackBerryCanvas c = canvas;
        return c == null ? 0 : c.getWidth();
    }

    public int getDisplayHeight() {
        BlackBerryCanvas c = canvas;
        return c == null ? 0 : c.getHeight();
    }

    public void repaintScreen() {
        BlackBerryCanvas c = canvas;
        if (c != null) {
            c.repaint();
        }
    }

    public int getGameAction(int keyCode) {
        BlackBerryCanvas c = canvas;
        if (c == null) {
            return 0;
        }
        try {
            return c.getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
