/* Stand-in for LWUIT's CommonTransitions, written for this project: a slide transition (nothing is
 * animated, and its settings are not kept). */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {
    public static final int SLIDE_HORIZONTAL = 0;

    private CommonTransitions() {
    }

    public static CommonTransitions createSlide(int type, boolean forward, int duration,
            boolean drawDialogMenu) {
        return new CommonTransitions();
    }
}
