/* Stand-in for the Gauge of MicroEmulator 2.0.4 (the phone runtime used here), written for this
 * project. The host's own Gauge leaves its preferred size at 0 instead of "unlocked" (-1), so the
 * host's Alert refuses every gauge as its indicator, although MIDP allows a non-interactive gauge
 * without a label there; the program's LCDUI send forms put one on their "please wait" alert.
 * Built from stubs/, this class comes first on the class path and takes the host's place, with
 * the members the program and the host's Alert and Display use. */
package javax.microedition.lcdui;

public class Gauge extends Item {

    int value;
    int maxValue;
    boolean interactive;
    /** Read by the host's Alert: -1 means no preferred size is locked. */
    int prefWidth = -1;
    int prefHeight = -1;
    private int frame;

    public Gauge(String label, boolean interactive, int maxValue, int initialValue) {
        super(label);
        this.interactive = interactive;
        this.maxValue = maxValue;
        this.value = initialValue;
    }

    public int getValue() {
        return value;
    }

    public boolean isInteractive() {
        return interactive;
    }

    /** Asked by the host's Display, which then animates the gauge through updateIndefiniteFrame. */
    boolean hasIndefiniteRange() {
        return maxValue == -1;
    }

    void updateIndefiniteFrame() {
        frame = (frame + 1) % 10;
        repaint();
    }

    int getHeight() {
        return super.getHeight() + 10;
    }

    /** A bar filled in proportion to value; an indefinite gauge shows a block that moves along. */
    int paint(Graphics g) {
        int top = super.getHeight();
        int width = g.getClipWidth() - 4;
        g.drawRect(2, top + 1, width, 7);
        if (hasIndefiniteRange()) {
            g.fillRect(2 + frame * width / 10, top + 1, width / 10, 7);
        } else if (maxValue > 0) {
            g.fillRect(2, top + 1, width * Math.min(value, maxValue) / maxValue, 7);
        }
        return getHeight();
    }
}
