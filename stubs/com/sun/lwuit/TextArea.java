/* Stand-in for LWUIT's TextArea, written for this project: text wrapped at word boundaries to the
 * component's width (and at '\n'), aligned by its style; at least `rows` lines tall and as tall
 * as the wrapped text needs. When editable and focused it takes typed characters at the cursor
 * (on key release) and removes the one before the cursor on backspace (keycode 8 or -8, on key
 * press); every change of the text, typed or set, goes to the DataChangedListeners. A NUMERIC
 * constraint lets only digits in. Not focusable when not editable. */
package com.sun.lwuit;

import com.sun.lwuit.events.DataChangedListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.plaf.Style;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextArea extends Component {
    public static final int ANY = 0;
    public static final int NUMERIC = 2;
    public static final int PASSWORD = 0x10000;

    private static final int MAX_NOTIFY_DEPTH = 32;

    private String text;
    private int rows;
    private int columns;
    private boolean editable = true;
    private int constraint = ANY;
    private int cursor;
    private final Vector dataListeners = new Vector();
    private int notifyDepth;

    public TextArea() {
        this("", 1, 20);
    }

    public TextArea(String text) {
        this(text, 1, Math.max(1, text == null ? 1 : text.length()));
    }

    public TextArea(String text, int rows, int columns) {
        this(text, rows, columns, "TextArea");
    }

    TextArea(String text, int rows, int columns, String uiid) {
        super(uiid);
        this.text = text == null ? "" : text;
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        // The cursor starts before the text, so typing goes in front of a preset value.
        this.cursor = 0;
        setFocusable(true);
    }

    // ---------------------------------------------------------------- text

    public String getText() {
        return text;
    }

    /** Replaces the text (cursor kept where it was, at most at the end) and tells the listeners. */
    public void setText(String t) {
        int oldW;
        int oldH;
        synchronized (Display.LOCK) {
            oldW = getPreferredW();
            oldH = getPreferredH();
            text = t == null ? "" : t;
            cursor = Math.min(cursor, text.length());
        }
        sizeMayHaveChanged(oldW, oldH);
        fireDataChanged(DataChangedListener.CHANGED, 0);
    }

    public int getCursorPosition() {
        return cursor;
    }

    public void setCursorPosition(int pos) {
        synchronized (Display.LOCK) {
            cursor = Math.max(0, Math.min(pos, text.length()));
        }
        repaint();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        repaint();
    }

    /** Focusable only while editable. */
    public boolean isFocusable() {
        return editable && super.isFocusable();
    }

    public void setConstraint(int constraint) {
        this.constraint = constraint;
    }

    /** Sets the alignment of all three styles (Component.LEFT, CENTER or RIGHT). */
    public void setAlignment(int align) {
        Label.setStyleAlignment(this, align);
        repaint();
    }

    public int getAlignment() {
        Style s = getUnselectedStyle();
        return s == null ? LEFT : s.getAlignment();
    }

    // ---------------------------------------------------------------- listeners

    public void addDataChangeListener(DataChangedListener l) {
        synchronized (dataListeners) {
            if (!dataListeners.contains(l)) {
                dataListeners.addElement(l);
            }
        }
    }

    /**
     * Tells every listener. A listener may change the text again (the project's do), which tells
     * them again; this stops after a fixed depth so such a chain always ends.
     */
    protected void fireDataChanged(int type, int index) {
        DataChangedListener[] ls;
        synchronized (dataListeners) {
            if (dataListeners.isEmpty()) {
                return;
            }
            ls = new DataChangedListener[dataListeners.size()];
            dataListeners.copyInto(ls);
        }
        if (notifyDepth >= MAX_NOTIFY_DEPTH) {
            return;
        }
        notifyDepth++;
        try {
            for (int i = 0; i < ls.length; i++) {
                ls[i].dataChanged(type, index);
            }
        } finally {
            notifyDepth--;
        }
    }

    // ---------------------------------------------------------------- editing

    static boolean isBackspace(int keyCode) {
        return keyCode == 8 || keyCode == -8;
    }

    /** Keys that stand for a character (letters, digits, punctuation, space, also non-Latin). */
    static boolean isCharacterKey(int keyCode) {
        return keyCode >= 32 && keyCode != 127;
    }

    public void keyPressed(int keyCode) {
        if (editable && isBackspace(keyCode)) {
            deleteBeforeCursor();
            return;
        }
        if (editable && isCharacterKey(keyCode)) {
            // Typed on release (so a key pressed elsewhere that moved the focus here is typed here).
            return;
        }
        super.keyPressed(keyCode);
    }

    public void keyReleased(int keyCode) {
        if (editable && isCharacterKey(keyCode)) {
            typeKey(keyCode);
        }
    }

    /** Types the character of the key at the cursor (TextField adds its input modes here). */
    void typeKey(int keyCode) {
        char c = (char) keyCode;
        if (accepts(c)) {
            insertAtCursor(c);
        }
    }

    boolean accepts(char c) {
        if ((constraint & 0xffff) == NUMERIC) {
            return c >= '0' && c <= '9';
        }
        return true;
    }

    void insertAtCursor(char c) {
        int at;
        int oldW;
        int oldH;
        synchronized (Display.LOCK) {
            oldW = getPreferredW();
            oldH = getPreferredH();
            at = Math.min(cursor, text.length());
            text = text.substring(0, at) + c + text.substring(at);
            cursor = at + 1;
        }
        sizeMayHaveChanged(oldW, oldH);
        fireDataChanged(DataChangedListener.ADDED, at);
    }

    /** Puts c in the place of the character before the cursor. */
    void replaceBeforeCursor(char c) {
        int at;
        synchronized (Display.LOCK) {
            at = Math.min(cursor, text.length()) - 1;
            if (at < 0) {
                return;
            }
            text = text.substring(0, at) + c + text.substring(at + 1);
        }
        repaint();
        fireDataChanged(DataChangedListener.CHANGED, at);
    }

    void deleteBeforeCursor() {
        int at;
        int oldW;
        int oldH;
        synchronized (Display.LOCK) {
            at = Math.min(cursor, text.length()) - 1;
            if (at < 0) {
                return;
            }
            oldW = getPreferredW();
            oldH = getPreferredH();
            text = text.substring(0, at) + text.substring(at + 1);
            cursor = at;
        }
        sizeMayHaveChanged(oldW, oldH);
        fireDataChanged(DataChangedListener.REMOVED, at);
    }

    // ---------------------------------------------------------------- size and painting

    /** Most rows this component grows to by itself (TextField keeps one). */
    int maxRows() {
        return Integer.MAX_VALUE;
    }

    /** The text to paint (a password shows stars). */
    String displayText() {
        if ((constraint & PASSWORD) != 0) {
            StringBuffer b = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                b.append('*');
            }
            return b.toString();
        }
        return text;
    }

    protected Dimension calcPreferredSize() {
        Font f = font();
        int pad = padding(LEFT) + padding(RIGHT);
        int limit = Display.getInstance().getDisplayWidth() - 10;
        if (limit <= 0) {
            limit = 230;
        }
        int w = Math.min(columns * f.charWidth('n') + pad, limit);
        int lineWidth = (getWidth() > 0 ? getWidth() : w) - pad;
        int lines = Math.min(maxRows(), Math.max(rows, wrap(displayText(), f, lineWidth).size()));
        return new Dimension(w, lines * f.getHeight() + padding(TOP) + padding(BOTTOM));
    }

    /** Splits text into lines no wider than width (at spaces where possible). */
    static Vector wrap(String text, Font f, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int nl = text.indexOf('\n', start);
            String para = nl < 0 ? text.substring(start) : text.substring(start, nl);
            wrapParagraph(para, f, width, lines);
            if (nl < 0) {
                break;
            }
            start = nl + 1;
        }
        return lines;
    }

    private static void wrapParagraph(String para, Font f, int width, Vector lines) {
        if (width <= 0 || f.stringWidth(para) <= width) {
            lines.addElement(para);
            return;
        }
        int pos = 0;
        int len = para.length();
        while (pos < len) {
            int end = pos;
            int lastSpace = -1;
            while (end < len && f.substringWidth(para, pos, end - pos + 1) <= width) {
                if (para.charAt(end) == ' ') {
                    lastSpace = end;
                }
                end++;
            }
            if (end >= len) {
                lines.addElement(para.substring(pos));
                return;
            }
            if (end == pos) {
                end = pos + 1; // a single character wider than the line
            } else if (lastSpace > pos) {
                end = lastSpace + 1;
            }
            lines.addElement(para.substring(pos, end).trim());
            pos = end;
            while (pos < len && para.charAt(pos) == ' ') {
                pos++;
            }
        }
    }

    public void paint(Graphics g) {
        Style s = getStyle();
        Font f = font();
        int pl = s.getPadding(LEFT);
        int pt = s.getPadding(TOP);
        int innerW = getWidth() - pl - s.getPadding(RIGHT);
        int innerH = getHeight() - pt - s.getPadding(BOTTOM);
        g.setFont(f);
        g.setColor(s.getFgColor() & 0xffffff);
        String shown = displayText();
        int lineH = f.getHeight();
        boolean showCursor = editable && hasFocus();
        if (maxRows() == 1) {
            // One line: the end stays in view when the text is wider than the field.
            int tw = f.stringWidth(shown);
            int tx = tw > innerW ? pl + innerW - tw : Label.alignedX(s.getAlignment(), pl, innerW, tw);
            int ty = pt + (innerH - lineH) / 2;
            g.drawString(shown, tx, ty, Graphics.TOP | Graphics.LEFT);
            if (showCursor) {
                int cx = tx + f.substringWidth(shown, 0, Math.min(cursor, shown.length()));
                g.drawLine(cx, ty, cx, ty + lineH - 1);
            }
            return;
        }
        Vector lines = wrap(shown, f, innerW);
        int yy = pt;
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int lw = f.stringWidth(line);
            g.drawString(line, Label.alignedX(s.getAlignment(), pl, innerW, lw), yy,
                    Graphics.TOP | Graphics.LEFT);
            yy += lineH;
        }
        if (showCursor && cursor == shown.length() && lines.size() > 0) {
            String last = (String) lines.lastElement();
            int lw = f.stringWidth(last);
            int cx = Label.alignedX(s.getAlignment(), pl, innerW, lw) + lw;
            int cy = pt + (lines.size() - 1) * lineH;
            g.drawLine(cx, cy, cx, cy + lineH - 1);
        }
    }
}
