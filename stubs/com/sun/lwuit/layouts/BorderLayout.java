/* Stand-in for LWUIT's BorderLayout, written for this project: north and south take their
 * preferred height across the whole width, west and east their preferred width between them, and
 * the centre gets what is left. One component per place; adding another to a place takes the
 * earlier one out of the layout (it is no longer shown). */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

public class BorderLayout extends Layout {
    public static final String NORTH = "North";
    public static final String SOUTH = "South";
    public static final String EAST = "East";
    public static final String WEST = "West";
    public static final String CENTER = "Center";

    private Component north;
    private Component south;
    private Component east;
    private Component west;
    private Component center;

    public void addLayoutComponent(Object constraint, Component comp, Container c) {
        removeLayoutComponent(comp);
        if (NORTH.equals(constraint)) {
            north = comp;
        } else if (SOUTH.equals(constraint)) {
            south = comp;
        } else if (EAST.equals(constraint)) {
            east = comp;
        } else if (WEST.equals(constraint)) {
            west = comp;
        } else {
            // A null or unrecognised constraint puts the component in the centre in this stub,
            // unlike LWUIT, which throws IllegalArgumentException for either.
            center = comp;
        }
    }

    public void removeLayoutComponent(Component comp) {
        if (north == comp) {
            north = null;
        }
        if (south == comp) {
            south = null;
        }
        if (east == comp) {
            east = null;
        }
        if (west == comp) {
            west = null;
        }
        if (center == comp) {
            center = null;
        }
    }

    public Object getComponentConstraint(Component comp) {
        if (comp == north) {
            return NORTH;
        }
        if (comp == south) {
            return SOUTH;
        }
        if (comp == east) {
            return EAST;
        }
        if (comp == west) {
            return WEST;
        }
        if (comp == center) {
            return CENTER;
        }
        return null;
    }

    /** True when comp is still a child of parent (the layout may remember removed ones). */
    private static boolean in(Component comp, Container parent) {
        return comp != null && comp.getParent() == parent;
    }

    public void layoutContainer(Container parent) {
        // Children not in any place are not shown.
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component c = parent.getComponentAt(i);
            if (getComponentConstraint(c) == null) {
                c.setWidth(0);
                c.setHeight(0);
            }
        }
        int left = padding(parent, Component.LEFT);
        int top = padding(parent, Component.TOP);
        int right = left + parent.getLayoutWidth();
        int bottom = top + parent.getLayoutHeight();
        if (in(north, parent)) {
            int h = Math.min(outerH(north), bottom - top);
            place(north, left, top, right - left, h);
            top += h;
        }
        if (in(south, parent)) {
            int h = Math.min(outerH(south), bottom - top);
            place(south, left, bottom - h, right - left, h);
            bottom -= h;
        }
        if (in(west, parent)) {
            int w = Math.min(outerW(west), right - left);
            place(west, left, top, w, bottom - top);
            left += w;
        }
        if (in(east, parent)) {
            int w = Math.min(outerW(east), right - left);
            place(east, right - w, top, w, bottom - top);
            right -= w;
        }
        if (in(center, parent)) {
            place(center, left, top, right - left, bottom - top);
        }
    }

    public Dimension getPreferredSize(Container parent) {
        int w = 0;
        int h = 0;
        int middleW = 0;
        int middleH = 0;
        if (in(west, parent)) {
            middleW += outerW(west);
            middleH = Math.max(middleH, outerH(west));
        }
        if (in(east, parent)) {
            middleW += outerW(east);
            middleH = Math.max(middleH, outerH(east));
        }
        if (in(center, parent)) {
            middleW += outerW(center);
            middleH = Math.max(middleH, outerH(center));
        }
        w = middleW;
        h = middleH;
        if (in(north, parent)) {
            w = Math.max(w, outerW(north));
            h += outerH(north);
        }
        if (in(south, parent)) {
            w = Math.max(w, outerW(south));
            h += outerH(south);
        }
        return new Dimension(w, h);
    }
}
