/* Stand-in for LWUIT's BlackBerryTouchSupport, written for this project: the canvas of the touch
 * BlackBerry. A touch on the screen is a light touch: lcdui pointerPressed/Dragged/Released reach
 * the component under the point as pointerHoverPressed/Dragged/Released (not as clicks, so a
 * button's action listeners do not fire from a tap), and a tap on the command bar fires the
 * command there. */
package com.sun.lwuit.impl.blackberry;

import com.sun.lwuit.Display;

public class BlackBerryTouchSupport extends BlackBerryCanvas {

    /** The port passes itself as impl; this canvas does not need it. */
    BlackBerryTouchSupport(BlackBerryImplementation impl) {
    }

    protected void pointerPressed(int x, int y) {
        Display.getInstance().pointerHoverPressed(new int[]{x}, new int[]{y});
    }

    protected void pointerReleased(int x, int y) {
        Display.getInstance().pointerHoverReleased(new int[]{x}, new int[]{y});
    }

    protected void pointerDragged(int x, int y) {
        Display.getInstance().pointerHoverDragged(new int[]{x}, new int[]{y});
    }
}
