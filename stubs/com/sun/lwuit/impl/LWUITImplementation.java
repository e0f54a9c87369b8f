/* Stand-in for LWUIT's LWUITImplementation, written for this project: what Display needs from a
 * port (the device side): a screen it puts on the MIDlet's lcdui Display, its size, repaint
 * requests and the game action of a key. The port hands key and pointer events, size changes and
 * paints to com.sun.lwuit.Display. */
package com.sun.lwuit.impl;

public abstract class LWUITImplementation {

    /** Creates the screen for the MIDlet and makes it the current lcdui displayable. */
    public abstract void init(Object midlet);

    /** Makes the screen the current lcdui displayable again (after another one was shown). */
    public abstract void showCanvas();

    /** Lets go of the screen. */
    public abstract void deinitialize();

    public abstract int getDisplayWidth();

    public abstract int getDisplayHeight();

    /** Asks for the screen to be painted soon (any thread). */
    public abstract void repaintScreen();

    /** The lcdui game action of the key, or 0. */
    public abstract int getGameAction(int keyCode);

    public void setShowVirtualKeyboard(boolean show) {
    }
}
