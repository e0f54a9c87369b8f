/* Stand-in for LWUIT's BoxLayout, written for this project: children one after another, each at
 * its preferred size along the axis and stretched across it (Y_AXIS: top to bottom, full width;
 * X_AXIS: left to right, full height). */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

public class BoxLayout extends Layout {
    public static final int X_AXIS = 1;
    public static final int Y_AXIS = 2;

    private final int axis;

    public BoxLayout(int axis) {
        this.axis = axis;
    }

    public void layoutContainer(Container parent) {
        int left = padding(parent, Component.LEFT);
        int top = padding(parent, Component.TOP);
        int w = parent.getLayoutWidth();
        int h = parent.getLayoutHeight();
        int pos = axis == X_AXIS ? left : top;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponentAt(i);
            if (axis == X_AXIS) {
                int cw = outerW(c);
                place(c, pos, top, cw, h);
                pos += cw;
            } else {
                int ch = outerH(c);
                place(c, left, pos, w, ch);
                pos += ch;
            }
        }
    }

    public Dimension getPreferredSize(Container parent) {
        int along = 0;
        int across = 0;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponentAt(i);
            if (axis == X_AXIS) {
                along += outerW(c);
                across = Math.max(across, outerH(c));
            } else {
                along += outerH(c);
                across = Math.max(across, outerW(c));
            }
        }
        return axis == X_AXIS ? new Dimension(along, across) : new Dimension(across, along);
    }
}
