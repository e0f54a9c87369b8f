/* Stand-in for LWUIT's LookAndFeel, written for this project: holds the application-wide look
 * switches MainMidlet sets (soft button order, ticker speed, right-to-left). */
package com.sun.lwuit.plaf;

/**
 * Settings the UI core reads when it lays out and paints. One instance, owned by UIManager.
 */
public class LookAndFeel {

    private boolean reverseSoftButtons = false;
    private long tickerSpeed = 50;
    private boolean rtl = false;

    /**
     * true swaps the left and right soft buttons of the command bar.
     */
    public void setReverseSoftButtons(boolean reverse) {
        this.reverseSoftButtons = reverse;
    }

    public boolean isReverseSoftButtons() {
        return reverseSoftButtons;
    }

    /**
     * Milliseconds between two steps of a ticking (scrolling) label text.
     */
    public void setTickerSpeed(long speed) {
        this.tickerSpeed = speed;
    }

    public long getTickerSpeed() {
        return tickerSpeed;
    }

    /**
     * true lays components out right to left.
     */
    public void setRTL(boolean rtl) {
        this.rtl = rtl;
    }

    public boolean isRTL() {
        return rtl;
    }
}
