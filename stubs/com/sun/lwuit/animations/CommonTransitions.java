/* Stand-in for LWUIT's CommonTransitions, written for this project: describes a slide transition
 * (kept as data only; nothing is animated). */
package com.sun.lwuit.animations;

public class CommonTransitions extends Transition {
    public static final int SLIDE_HORIZONTAL = 0;
    public static final int SLIDE_VERTICAL = 1;

    private final int type;
    private final boolean forward;
    private final int duration;
    private final boolean drawDialogMenu;

    private CommonTransitions(int type, boolean forward, int duration, boolean drawDialogMenu) {
        this.type = type;
        this.forward = forward;
        this.duration = duration;
        this.drawDialogMenu = drawDialogMenu;
    }

    public static CommonTransitions createSlide(int type, boolean forward, int duration,
            boolean drawDialogMenu) {
        return new CommonTransitions(type, forward, duration, drawDialogMenu);
    }

    public static CommonTransitions createSlide(int type, boolean forward, int duration) {
        return new CommonTransitions(type, forward, duration, false);
    }

    public int getTransitionType() {
        return type;
    }

    public boolean isForward() {
        return forward;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isDrawDialogMenu() {
        return drawDialogMenu;
    }
}
