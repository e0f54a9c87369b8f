/* Stand-in for LWUIT's List, written for this project: items painted one per row by a
 * ListCellRenderer (by default a Label showing toString()), the renderer's focus component painted
 * behind the selected row. Up/down move the selection (past the ends they move the focus), a tap
 * on a row selects it. */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class List extends Component {
    private final Vector items = new Vector();
    private ListCellRenderer renderer = new DefaultRenderer();
    private int selectedIndex;

    public List() {
        super("List");
        setFocusable(true);
    }

    public List(Object[] items) {
        this();
        for (int i = 0; i < items.length; i++) {
            this.items.addElement(items[i]);
        }
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
            repaint();
        }
    }

    public void setListCellRenderer(ListCellRenderer r) {
        renderer = r;
        revalidateLater();
    }

    public void keyPressed(int keyCode) {
        int game = Display.getInstance().getGameAction(keyCode);
        if (game == Display.GAME_UP && selectedIndex > 0) {
            setSelectedIndex(selectedIndex - 1);
            return;
        }
        if (game == Display.GAME_DOWN && selectedIndex < items.size() - 1) {
            setSelectedIndex(selectedIndex + 1);
            return;
        }
        super.keyPressed(keyCode);
    }

    private Component cell(int i, boolean selected) {
        return renderer.getListCellRendererComponent(this, items.elementAt(i), i, selected);
    }

    /** The row at the screen y, or -1. */
    private int rowAt(int sy) {
        int yy = getAbsoluteY() + padding(TOP);
        for (int i = 0; i < items.size(); i++) {
            int h = cell(i, false).getPreferredH();
            if (sy >= yy && sy < yy + h) {
                return i;
            }
            yy += h;
        }
        return -1;
    }

    public void pointerHoverPressed(int[] x, int[] y) {
        int row = rowAt(y[0]);
        if (row >= 0) {
            setSelectedIndex(row);
        }
    }

    public void pointerHoverReleased(int[] x, int[] y) {
        int row = rowAt(y[0]);
        if (row >= 0) {
            setSelectedIndex(row);
        }
    }

    /**
     * Release on a row only changes the selection in this stub; LWUIT's List also fires its action
     * listeners when a row is tapped.
     */
    public void pointerReleased(int x, int y) {
        pointerHoverReleased(new int[]{x}, new int[]{y});
    }

    protected Dimension calcPreferredSize() {
        int w = 0;
        int h = 0;
        for (int i = 0; i < items.size(); i++) {
            Component c = cell(i, false);
            w = Math.max(w, c.getPreferredW());
            h += c.getPreferredH();
        }
        return new Dimension(w + padding(LEFT) + padding(RIGHT), h + padding(TOP) + padding(BOTTOM));
    }

    public void paint(Graphics g) {
        int left = getStyle().getPadding(LEFT);
        int rowW = getWidth() - left - getStyle().getPadding(RIGHT);
        int yy = getStyle().getPadding(TOP);
        for (int i = 0; i < items.size(); i++) {
            boolean sel = i == selectedIndex && hasFocus();
            if (sel) {
                Component focus = renderer.getListFocusComponent(this);
                if (focus != null) {
                    int h = cell(i, false).getPreferredH();
                    paintCell(g, focus, left, yy, rowW, h);
                }
            }
            Component c = cell(i, sel);
            int h = c.getPreferredH();
            paintCell(g, c, left, yy, rowW, h);
            yy += h;
        }
    }

    private static void paintCell(Graphics g, Component c, int x, int y, int w, int h) {
        c.x = x;
        c.y = y;
        c.width = w;
        c.height = h;
        c.paintInternal(g);
    }

    /** Shows each item's toString() in a Label. */
    private static class DefaultRenderer extends Label implements ListCellRenderer {
        public Component getListCellRendererComponent(List list, Object value, int index,
                boolean isSelected) {
            setText(value == null ? "" : value.toString());
            setFocus(isSelected);
            return this;
        }

        public Component getListFocusComponent(List list) {
            // This stub's default renderer returns no focus component, so nothing is painted
            // behind the selected row; LWUIT's DefaultListCellRenderer supplies a focus component
            // that the list draws there.
            return null;
        }
    }
}
