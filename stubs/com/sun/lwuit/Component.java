/* Stand-in for LWUIT's Component, written for this project: the base of every widget. It holds
 * the bounds set by its container's layout, the three styles (unselected, selected = focused,
 * pressed) taken from UIManager for its UIID, the preferred size, focus state, and the key and
 * pointer hooks the project overrides. It paints its background (colour or stretched image). */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Component {
    /** Orientation constants for padding and margin, and alignment constants. */
    public static final int TOP = 0;
    public static final int LEFT = 1;
    public static final int BOTTOM = 2;
    public static final int RIGHT = 3;
    public static final int CENTER = 4;

    /** Bounds, relative to the parent's top-left corner (before the parent's scrolling). */
    int x;
    int y;
    int width;
    int height;
    Container parent;

    private String uiid;
    private Style unselectedStyle;
    private Style selectedStyle;
    private Style pressedStyle;
    private int preferredW = -1;
    private int preferredH = -1;
    private boolean focusable;
    private boolean focus;
    private boolean pressed;

    // The background image stretched to the component's size, kept between paints.
    private Image bgSource;
    private Image bgScaled;

    Component(String uiid) {
        this.uiid = uiid;
        refreshStyles();
    }

    private void refreshStyles() {
        UIManager m = UIManager.getInstance();
        unselectedStyle = m.getComponentStyle(uiid);
        selectedStyle = m.getComponentSelectedStyle(uiid);
        pressedStyle = m.getComponentPressedStyle(uiid);
    }

    // ---------------------------------------------------------------- styles

    /** Takes the three styles of the given UIID from the current theme. */
    public void setUIID(String id) {
        synchronized (Display.LOCK) {
            uiid = id;
            refreshStyles();
        }
        revalidateLater();
    }

    /** The style of the current state: pressed, focused (selected) or plain (unselected). */
    public Style getStyle() {
        if (pressed) {
            return pressedStyle;
        }
        if (hasFocus()) {
            return selectedStyle;
        }
        return unselectedStyle;
    }

    public Style getUnselectedStyle() {
        return unselectedStyle;
    }

    public Style getSelectedStyle() {
        return selectedStyle;
    }

    public Style getPressedStyle() {
        return pressedStyle;
    }

    public void setSelectedStyle(Style style) {
        selectedStyle = style;
        repaint();
    }

    /** The style that decides margins and padding for layout (the same in every state). */
    Style layoutStyle() {
        return unselectedStyle;
    }

    // ---------------------------------------------------------------- size and position

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Layouts place components with these. */
    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** X on the screen (canvas coordinates). */
    public int getAbsoluteX() {
        if (parent == null) {
            return x;
        }
        return parent.getAbsoluteX() + x;
    }

    /** Y on the screen (canvas coordinates), taking the parents' scrolling into account. */
    public int getAbsoluteY() {
        if (parent == null) {
            return y;
        }
        return parent.getAbsoluteY() + y - parent.scrollY;
    }

    /** True when the screen point is inside this component. */
    public boolean contains(int px, int py) {
        int ax = getAbsoluteX();
        int ay = getAbsoluteY();
        return px >= ax && py >= ay && px < ax + width && py < ay + height;
    }

    public Container getParent() {
        return parent;
    }

    /** The form (or dialog) this component is in, or null. */
    public Form getComponentForm() {
        Component c = this;
        while (c != null) {
            if (c instanceof Form) {
                return (Form) c;
            }
            c = c.parent;
        }
        return null;
    }

    public int getPreferredW() {
        if (preferredW >= 0) {
            return preferredW;
        }
        return calcPreferredSize().getWidth();
    }

    public int getPreferredH() {
        if (preferredH >= 0) {
            return preferredH;
        }
        return calcPreferredSize().getHeight();
    }

    public void setPreferredW(int w) {
        preferredW = w;
        revalidateLater();
    }

    public void setPreferredH(int h) {
        preferredH = h;
        revalidateLater();
    }

    public Dimension getPreferredSize() {
        return new Dimension(getPreferredW(), getPreferredH());
    }

    public void setPreferredSize(Dimension d) {
        preferredW = d.getWidth();
        preferredH = d.getHeight();
        revalidateLater();
    }

    boolean hasExplicitPreferredH() {
        return preferredH >= 0;
    }

    /** Natural size: the content plus the padding. Subclasses measure their content. */
    protected Dimension calcPreferredSize() {
        return new Dimension(padding(LEFT) + padding(RIGHT), padding(TOP) + padding(BOTTOM));
    }

    int padding(int side) {
        Style s = layoutStyle();
        return s == null ? 0 : s.getPadding(side);
    }

    int margin(int side) {
        Style s = layoutStyle();
        return s == null ? 0 : s.getMargin(side);
    }

    // ---------------------------------------------------------------- focus

    public boolean isFocusable() {
        return focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /** Marks the component as focused (painted in its selected style); Form.setFocused calls it. */
    public void setFocus(boolean focus) {
        if (this.focus != focus) {
            this.focus = focus;
            repaint();
        }
    }

    public boolean hasFocus() {
        return focus;
    }

    void setPressedState(boolean p) {
        if (pressed != p) {
            pressed = p;
            repaint();
        }
    }

    /** Scrolling is never animated here; the setting is not kept. */
    public void setSmoothScrolling(boolean smooth) {
    }

    // ---------------------------------------------------------------- repaint and layout

    /** Asks for the screen to be painted again (from any thread). */
    public void repaint() {
        Display.getInstance().requestRepaint();
    }

    /** Lays out the form this component is in again, then repaints. */
    void revalidateLater() {
        Form f = getComponentForm();
        if (f != null) {
            f.layoutForm();
        }
        repaint();
    }

    /**
     * For setters that may change the natural size: the form is laid out again only when the
     * preferred size actually changed, otherwise the component is just repainted.
     */
    void sizeMayHaveChanged(int oldW, int oldH) {
        if (getPreferredW() != oldW || getPreferredH() != oldH) {
            revalidateLater();
        } else {
            repaint();
        }
    }

    // ---------------------------------------------------------------- keys

    /**
     * Navigation: up/left move the focus to the previous focusable component of the form,
     * down/right to the next one, fire gives this component its action (fireClicked). A subclass
     * that overrides this and does not call super keeps the key from navigating.
     */
    public void keyPressed(int keyCode) {
        int game = Display.getInstance().getGameAction(keyCode);
        Form f = getComponentForm();
        if (game == Display.GAME_FIRE) {
            fireClicked();
            return;
        }
        if (f == null) {
            return;
        }
        if (game == Display.GAME_UP || game == Display.GAME_LEFT) {
            f.moveFocus(-1, this);
        } else if (game == Display.GAME_DOWN || game == Display.GAME_RIGHT) {
            f.moveFocus(1, this);
        }
    }

    public void keyReleased(int keyCode) {
    }

    /** The fire key on the focused component; Button, List and others act here. */
    protected void fireClicked() {
    }

    // ---------------------------------------------------------------- pointer
    // A touch (a light tap, see BlackBerryTouchSupport) arrives as pointerHoverPressed and
    // pointerHoverReleased; a click arrives as pointerPressed and pointerReleased (int[] form,
    // which passes on to the int form). Coordinates are screen coordinates.

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerPressed(int[] x, int[] y) {
        pointerPressed(x[0], y[0]);
    }

    public void pointerReleased(int[] x, int[] y) {
        pointerReleased(x[0], y[0]);
    }

    public void pointerDragged(int[] x, int[] y) {
        pointerDragged(x[0], y[0]);
    }

    /** A light touch on the component; does nothing by itself. */
    public void pointerHoverPressed(int[] x, int[] y) {
    }

    /** The end of a light touch on the component; does nothing by itself. */
    public void pointerHoverReleased(int[] x, int[] y) {
    }

    public void pointerHoverDragged(int[] x, int[] y) {
    }

    // ---------------------------------------------------------------- painting

    /**
     * Paints the component: the graphics is translated so that the component's top-left corner is
     * at (0, 0) and clipped to its bounds. The background is already painted.
     */
    public void paint(Graphics g) {
    }

    /** Paints the background of the current style: the image stretched, or the colour. */
    protected void paintBackground(Graphics g) {
        Style s = getStyle();
        if (s == null || width <= 0 || height <= 0) {
            return;
        }
        Image img = s.getBgImage();
        if (img != null) {
            Image scaled = scaledBackground(img);
            if (scaled != null && scaled.getImage() != null) {
                g.drawImage(scaled.getImage(), 0, 0, Graphics.TOP | Graphics.LEFT);
                return;
            }
        }
        int alpha = s.getBgTransparency();
        if (alpha > 0) {
            fillRect(g, 0, 0, width, height, s.getBgColor(), alpha);
        }
    }

    private Image scaledBackground(Image img) {
        if (img.getWidth() == width && img.getHeight() == height) {
            return img;
        }
        if (bgSource != img || bgScaled == null || bgScaled.getWidth() != width
                || bgScaled.getHeight() != height) {
            bgSource = img;
            try {
                bgScaled = img.scaled(width, height);
            } catch (RuntimeException e) {
                bgScaled = img;
            }
        }
        return bgScaled;
    }

    /** Called by the parent (or the screen) with the graphics at the parent's origin. */
    void paintInternal(Graphics g) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.clipRect(x, y, width, height);
        if (g.getClipWidth() > 0 && g.getClipHeight() > 0) {
            g.translate(x, y);
            try {
                paintBackground(g);
                paint(g);
            } finally {
                g.translate(-x, -y);
            }
        }
        g.setClip(cx, cy, cw, ch);
    }

    /** Fills a rectangle, blending it over what is below when alpha is below 255. */
    static void fillRect(Graphics g, int rx, int ry, int rw, int rh, int rgb, int alpha) {
        if (rw <= 0 || rh <= 0) {
            return;
        }
        if (alpha >= 255) {
            g.setColor(rgb & 0xffffff);
            g.fillRect(rx, ry, rw, rh);
            return;
        }
        int strip = Math.min(rh, 16);
        int[] row = new int[rw * strip];
        int argb = ((alpha & 0xff) << 24) | (rgb & 0xffffff);
        for (int i = 0; i < row.length; i++) {
            row[i] = argb;
        }
        // An image with alpha is blended when drawn (drawRGB is not, on every host).
        javax.microedition.lcdui.Image img =
                javax.microedition.lcdui.Image.createRGBImage(row, rw, strip, true);
        int cx = g.getClipX();
        int cy = g.getClipY();
        int cw = g.getClipWidth();
        int ch = g.getClipHeight();
        g.clipRect(rx, ry, rw, rh);
        for (int yy = 0; yy < rh; yy += strip) {
            g.drawImage(img, rx, ry + yy, Graphics.TOP | Graphics.LEFT);
        }
        g.setClip(cx, cy, cw, ch);
    }

    /** The font every component draws its text with. */
    static Font font() {
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    }
}
