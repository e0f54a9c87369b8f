/* Stand-in for LWUIT's LookAndFeel, written for this project: takes the application-wide look
 * switches MainMidlet sets (soft button order, ticker speed, right-to-left); this stand-in's UI
 * does not use them, so they are not kept. */
package com.sun.lwuit.plaf;

/**
 * One instance, owned by UIManager.
 */
public class LookAndFeel {

    /**
     * true would swap the left and right soft buttons of the command bar.
     */
    public void setReverseSoftButtons(boolean reverse) {
    }

    /**
     * Milliseconds between two steps of a ticking (scrolling) label text.
     */
    public void setTickerSpeed(long speed) {
    }

    /**
     * true would lay components out right to left.
     */
    public void setRTL(boolean rtl) {
    }
}
