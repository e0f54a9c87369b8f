/* Stand-in for LWUIT's BlackBerryCanvas, written for this project: the full-screen lcdui Canvas
 * of the BlackBerry port. It paints com.sun.lwuit.Display's screen (the current form and any
 * dialog over it) and passes keys, size changes and pointer events on to Display's event queue;
 * pointer presses here are clicks (pointerPressed/Released on components). A key held down
 * repeats only for the navigation keys. */
package com.sun.lwuit.impl.blackberry;

import com.sun.lwuit.Display;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class BlackBerryCanvas extends Canvas {
    BlackBerryCanvas() {
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        Display.getInstance().paintScreen(g);
    }

    protected void keyPressed(int keyCode) {
        Display.getInstance().keyPressed(keyCode);
    }

    protected void keyReleased(int keyCode) {
        Display.getInstance().keyReleased(keyCode);
    }

    protected void keyRepeated(int keyCode) {
        if (keyCode < 0) {
            Display.getInstance().keyPressed(keyCode);
            Display.getInstance().keyReleased(keyCode);
        }
    }

    protected void pointerPressed(int x, int y) {
        Display.getInstance().pointerPressed(new int[]{x}, new int[]{y});
    }

    protected void pointerReleased(int x, int y) {
        Display.getInstance().pointerReleased(new int[]{x}, new int[]{y});
    }

    protected void pointerDragged(int x, int y) {
        Display.getInstance().pointerDragged(new int[]{x}, new int[]{y});
    }

    protected void sizeChanged(int w, int h) {
        Display.getInstance().sizeChanged(w, h);
    }

    protected void showNotify() {
        repaint();
    }
}
