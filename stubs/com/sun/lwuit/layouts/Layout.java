/* Stand-in for LWUIT's Layout, written for this project: the base of the layouts that place a
 * container's children. Positions are relative to the container's top-left corner; the area to
 * fill starts inside the container's padding and is getLayoutWidth() x getLayoutHeight() big.
 * Margins (from each child's unselected style) are kept around every child. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

public abstract class Layout {

    /** Sets the bounds of every child of parent. */
    public abstract void layoutContainer(Container parent);

    /** The size the children want, without the parent's padding. */
    public abstract Dimension getPreferredSize(Container parent);

    /** Called when a child is added; constraint is what addComponent(constraint, c) was given. */
    public void addLayoutComponent(Object constraint, Component comp, Container c) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    public Object getComponentConstraint(Component comp) {
        return null;
    }

    /** A margin of the child, from its unselected style (the same whether focused or not). */
    protected static int margin(Component c, int side) {
        Style s = c.getUnselectedStyle();
        return s == null ? 0 : s.getMargin(side);
    }

    protected static int padding(Component c, int side) {
        Style s = c.getUnselectedStyle();
        return s == null ? 0 : s.getPadding(side);
    }

    /** The preferred width plus the left and right margins. */
    protected static int outerW(Component c) {
        return c.getPreferredW() + margin(c, Component.LEFT) + margin(c, Component.RIGHT);
    }

    /** The preferred height plus the top and bottom margins. */
    protected static int outerH(Component c) {
        return c.getPreferredH() + margin(c, Component.TOP) + margin(c, Component.BOTTOM);
    }

    /** Places c in the cell (x, y, w, h) less its margins. */
    protected static void place(Component c, int x, int y, int w, int h) {
        int ml = margin(c, Component.LEFT);
        int mt = margin(c, Component.TOP);
        c.setX(x + ml);
        c.setY(y + mt);
        c.setWidth(Math.max(0, w - ml - margin(c, Component.RIGHT)));
        c.setHeight(Math.max(0, h - mt - margin(c, Component.BOTTOM)));
    }
}
