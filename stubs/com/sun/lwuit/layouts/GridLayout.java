/* Stand-in for LWUIT's GridLayout, written for this project: equal cells, filled row by row;
 * more components than rows x columns add rows. */
package com.sun.lwuit.layouts;

import com.sun.lwuit.Component;
import com.sun.lwuit.Container;
import com.sun.lwuit.geom.Dimension;

public class GridLayout extends Layout {
    private final int rows;
    private final int columns;

    /**
     * A rows or columns value below 1 is raised to 1 in this stub, whereas LWUIT's GridLayout
     * throws IllegalArgumentException for values that are not positive.
     */
    public GridLayout(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
    }

    private int rowsFor(int count) {
        return Math.max(rows, (count + columns - 1) / columns);
    }

    public void layoutContainer(Container parent) {
        int count = parent.getComponentCount();
        int r = rowsFor(count);
        int left = padding(parent, Component.LEFT);
        int top = padding(parent, Component.TOP);
        int cellW = parent.getLayoutWidth() / columns;
        int cellH = parent.getLayoutHeight() / r;
        for (int i = 0; i < count; i++) {
            Component c = parent.getComponentAt(i);
            place(c, left + (i % columns) * cellW, top + (i / columns) * cellH, cellW, cellH);
        }
    }

    public Dimension getPreferredSize(Container parent) {
        int count = parent.getComponentCount();
        int maxW = 0;
        int maxH = 0;
        for (int i = 0; i < count; i++) {
            Component c = parent.getComponentAt(i);
            maxW = Math.max(maxW, outerW(c));
            maxH = Math.max(maxH, outerH(c));
        }
        return new Dimension(maxW * columns, maxH * rowsFor(count));
    }
}
