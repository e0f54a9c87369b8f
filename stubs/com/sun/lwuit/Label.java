/* Stand-in for LWUIT's Label, written for this project: an icon and/or one line of text, placed by
 * the alignment of its current style (LEFT, CENTER, RIGHT) and centred vertically, the text in the
 * style's foreground colour. Not focusable unless set so. */
package com.sun.lwuit;

import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Label extends Component {
    /** Space between the icon and the text. */
    private static final int GAP = 2;

    private String text;
    private Image icon;

    public Label() {
        this("");
    }

    public Label(String text) {
        this(text, null, "Label");
    }

    public Label(Image icon) {
        this("", icon, "Label");
    }

    Label(String text, Image icon, String uiid) {
        super(uiid);
        this.text = text == null ? "" : text;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        int oldW;
        int oldH;
        synchronized (Display.LOCK) {
            oldW = getPreferredW();
            oldH = getPreferredH();
            this.text = text == null ? "" : text;
        }
        sizeMayHaveChanged(oldW, oldH);
    }

    public Image getIcon() {
        return icon;
    }

    public void setIcon(Image icon) {
        int oldW;
        int oldH;
        synchronized (Display.LOCK) {
            oldW = getPreferredW();
            oldH = getPreferredH();
            this.icon = icon;
        }
        sizeMayHaveChanged(oldW, oldH);
    }

    /** Sets the alignment of all three styles (Component.LEFT, CENTER or RIGHT). */
    public void setAlignment(int align) {
        setStyleAlignment(this, align);
        repaint();
    }

    static void setStyleAlignment(Component c, int align) {
        if (c.getUnselectedStyle() != null) {
            c.getUnselectedStyle().setAlignment(align);
        }
        if (c.getSelectedStyle() != null) {
            c.getSelectedStyle().setAlignment(align);
        }
        if (c.getPressedStyle() != null) {
            c.getPressedStyle().setAlignment(align);
        }
    }

    /** True when the label shows something (text that is not blank, or an icon). */
    boolean hasContent() {
        return icon != null || text.trim().length() > 0;
    }

    protected Dimension calcPreferredSize() {
        Font f = font();
        int w = 0;
        int h = 0;
        if (icon != null) {
            w = icon.getWidth();
            h = icon.getHeight();
        }
        if (text.length() > 0 || icon == null) {
            if (icon != null) {
                w += GAP;
            }
            w += f.stringWidth(text);
            h = Math.max(h, f.getHeight());
        }
        return new Dimension(w + padding(LEFT) + padding(RIGHT), h + padding(TOP) + padding(BOTTOM));
    }

    public void paint(Graphics g) {
        Style s = getStyle();
        Font f = font();
        int pl = s.getPadding(LEFT);
        int pr = s.getPadding(RIGHT);
        int pt = s.getPadding(TOP);
        int pb = s.getPadding(BOTTOM);
        int innerW = getWidth() - pl - pr;
        int innerH = getHeight() - pt - pb;
        int iconW = icon == null ? 0 : icon.getWidth();
        int iconH = icon == null ? 0 : icon.getHeight();
        int textW = text.length() == 0 ? 0 : f.stringWidth(text);
        int contentW = iconW + textW + (icon != null && textW > 0 ? GAP : 0);
        int cx = alignedX(s.getAlignment(), pl, innerW, contentW);
        if (icon != null && icon.getImage() != null) {
            g.drawImage(icon.getImage(), cx, pt + (innerH - iconH) / 2, Graphics.TOP | Graphics.LEFT);
            cx += iconW + GAP;
        }
        if (textW > 0) {
            g.setFont(f);
            g.setColor(s.getFgColor() & 0xffffff);
            g.drawString(text, cx, pt + (innerH - f.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        }
    }

    /** Where content of width contentW starts inside [start, start + room). */
    static int alignedX(int align, int start, int room, int contentW) {
        if (align == CENTER) {
            return start + (room - contentW) / 2;
        }
        if (align == RIGHT) {
            return start + room - contentW;
        }
        return start;
    }
}
