/* Stand-in for LWUIT's Container, written for this project: a component holding others, placed by
 * a Layout (BorderLayout, BoxLayout or GridLayout). A container that scrolls vertically is laid
 * out at least as tall as its content wants and shows the part at its scroll position. Adding or
 * removing children lays the form out again at once. */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.Layout;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Container extends Component {
    /** The children, in order. Internal code uses this directly (Form redirects the public API). */
    final Vector components = new Vector();
    private Layout layout;
    private boolean scrollableY;
    int scrollY;

    public Container(Layout layout) {
        this(layout, "Container");
    }

    Container(Layout layout, String uiid) {
        super(uiid);
        this.layout = layout;
    }

    // ---------------------------------------------------------------- children

    public void addComponent(Component cmp) {
        addComponent(null, cmp);
    }

    /** Adds with a layout constraint (BorderLayout.NORTH etc.). */
    public void addComponent(Object constraint, Component cmp) {
        synchronized (Display.LOCK) {
            insert(components.size(), constraint, cmp);
        }
        revalidateLater();
    }

    private void insert(int index, Object constraint, Component cmp) {
        if (cmp.parent != null) {
            cmp.parent.detach(cmp);
        }
        if (layout != null) {
            layout.addLayoutComponent(constraint, cmp, this);
        }
        if (index > components.size()) {
            index = components.size();
        }
        components.insertElementAt(cmp, index);
        cmp.parent = this;
    }

    /** Takes cmp out of this container without laying out (called under the lock). */
    void detach(Component cmp) {
        if (components.removeElement(cmp)) {
            if (layout != null) {
                layout.removeLayoutComponent(cmp);
            }
            Form f = getComponentForm();
            if (cmp.parent == this) {
                cmp.parent = null;
            }
            if (f != null) {
                f.componentRemoved(cmp);
            }
        }
    }

    public void removeComponent(Component cmp) {
        boolean had;
        synchronized (Display.LOCK) {
            had = components.contains(cmp);
            detach(cmp);
        }
        if (had) {
            revalidateLater();
        }
    }

    public void removeAll() {
        synchronized (Display.LOCK) {
            while (!components.isEmpty()) {
                detach((Component) components.lastElement());
            }
            scrollY = 0;
        }
        revalidateLater();
    }

    public int getComponentCount() {
        return components.size();
    }

    public Component getComponentAt(int index) {
        return (Component) components.elementAt(index);
    }

    public int getComponentIndex(Component cmp) {
        return components.indexOf(cmp);
    }

    public boolean contains(Component cmp) {
        Component c = cmp;
        while (c != null) {
            if (c == this) {
                return true;
            }
            c = c.parent;
        }
        return false;
    }

    // ---------------------------------------------------------------- layout

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        synchronized (Display.LOCK) {
            // Children added before keep their place only in layouts without constraints; a
            // BorderLayout places just the children added after it was set.
            this.layout = layout;
        }
        revalidateLater();
    }

    public void setScrollable(boolean scrollable) {
        setScrollableY(scrollable);
    }

    public void setScrollableY(boolean scrollable) {
        scrollableY = scrollable;
        if (!scrollable) {
            scrollY = 0;
        }
        revalidateLater();
    }

    public boolean isScrollableY() {
        return scrollableY;
    }

    /** Width inside the padding that the layout fills. */
    public int getLayoutWidth() {
        return Math.max(0, width - padding(LEFT) - padding(RIGHT));
    }

    /** Height inside the padding that the layout fills (taller than the container when scrolling Y). */
    public int getLayoutHeight() {
        int inner = height - padding(TOP) - padding(BOTTOM);
        if (scrollableY && layout != null) {
            inner = Math.max(inner, layout.getPreferredSize(this).getHeight());
        }
        return Math.max(0, inner);
    }

    /** Lays out the children, then theirs (called under the lock). */
    void doLayout() {
        if (layout != null) {
            layout.layoutContainer(this);
        }
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            if (c instanceof Container) {
                ((Container) c).doLayout();
            }
        }
        clampScroll();
    }

    void clampScroll() {
        int maxY = Math.max(0, getLayoutHeight() + padding(TOP) + padding(BOTTOM) - height);
        scrollY = Math.max(0, Math.min(scrollY, scrollableY ? maxY : 0));
    }

    /** Scrolls by dy pixels (within the content); returns true when the position changed. */
    boolean scrollBy(int dy) {
        int old = scrollY;
        scrollY += dy;
        clampScroll();
        return old != scrollY;
    }

    /** Scrolls this container so that cmp (a descendant) is inside its visible part. */
    void scrollToVisible(Component cmp) {
        if (!scrollableY) {
            return;
        }
        int top = 0;
        Component c = cmp;
        while (c != null && c != this) {
            top += c.y;
            if (c.parent != null && c.parent != this) {
                top -= c.parent.scrollY;
            }
            c = c.parent;
        }
        if (c != this) {
            return;
        }
        int bottom = top + cmp.height;
        int viewTop = scrollY + padding(TOP);
        int viewBottom = scrollY + height - padding(BOTTOM);
        if (cmp.height > viewBottom - viewTop || top < viewTop) {
            scrollY = top - padding(TOP);
        } else if (bottom > viewBottom) {
            scrollY = bottom - height + padding(BOTTOM);
        }
        clampScroll();
    }

    protected Dimension calcPreferredSize() {
        Dimension d = layout == null ? new Dimension() : layout.getPreferredSize(this);
        return new Dimension(d.getWidth() + padding(LEFT) + padding(RIGHT),
                d.getHeight() + padding(TOP) + padding(BOTTOM));
    }

    // ---------------------------------------------------------------- focus order and hit test

    /** Adds the focusable components under this container, in order, to v. */
    void collectFocusables(Vector v) {
        for (int i = 0; i < components.size(); i++) {
            Component c = (Component) components.elementAt(i);
            if (c.width <= 0 || c.height <= 0) {
                continue;
            }
            if (c.isFocusable()) {
                v.addElement(c);
            }
            if (c instanceof Container) {
                ((Container) c).collectFocusables(v);
            }
        }
    }

    /** The deepest component at the screen point, or null (this container when no child is hit). */
    Component componentAtScreen(int px, int py) {
        if (!contains(px, py)) {
            return null;
        }
        for (int i = components.size() - 1; i >= 0; i--) {
            Component c = (Component) components.elementAt(i);
            if (c.parent != this) {
                continue;
            }
            if (c instanceof Container) {
                Component hit = ((Container) c).componentAtScreen(px, py);
                if (hit != null) {
                    return hit;
                }
            } else if (c.contains(px, py)) {
                return c;
            }
        }
        return this;
    }

    // ---------------------------------------------------------------- painting

    public void paint(Graphics g) {
        g.translate(0, -scrollY);
        try {
            for (int i = 0; i < components.size(); i++) {
                Component c = (Component) components.elementAt(i);
                c.paintInternal(g);
            }
        } finally {
            g.translate(0, scrollY);
        }
    }
}
