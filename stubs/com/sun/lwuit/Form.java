/* Stand-in for LWUIT's Form, written for this project: a screen the size of the display with a
 * title at the top (text, or a title component; shown only when it has something to show), the
 * content pane (scrolls vertically, keeps the focused component in view) and the command bar at
 * the bottom (shown when the form has commands; one equal cell per command, in the order added).
 * The form keeps the focused component, the commands, the back command and the command
 * listeners. The public container methods (addComponent, setLayout, removeAll, ...) work on the
 * content pane. */
package com.sun.lwuit;

import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.geom.Dimension;
import com.sun.lwuit.layouts.Layout;
import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Form extends Container {
    private Label title;
    private final Container contentPane;
    private final Vector commands = new Vector();
    private final Vector commandListeners = new Vector();
    private Command backCommand;
    private Component focused;
    /** The command the left soft key fires; the right soft key moves to the next. */
    private int softCommandIndex;
    private Style softButtonStyle;
    private Style softButtonSelectedStyle;
    /** Height of the command bar at the last layout (0 when hidden). */
    int barHeight;

    public Form() {
        this("");
    }

    public Form(String title) {
        this(title, "Form");
    }

    Form(String titleText, String uiid) {
        super(null, uiid);
        title = new Label(titleText, null, "Title");
        title.setAlignment(CENTER);
        contentPane = new Container(new com.sun.lwuit.layouts.BoxLayout(
                com.sun.lwuit.layouts.BoxLayout.Y_AXIS), "Container");
        contentPane.setScrollableY(true);
        components.addElement(title);
        title.parent = this;
        components.addElement(contentPane);
        contentPane.parent = this;
        softButtonStyle = UIManager.getInstance().getComponentStyle("SoftButton");
        softButtonSelectedStyle = UIManager.getInstance().getComponentSelectedStyle("SoftButton");
        // The form takes the display's size when it is built.
        Display d = Display.getInstance();
        width = d.getDisplayWidth();
        height = d.getDisplayHeight();
        synchronized (Display.LOCK) {
            layoutForm0();
        }
    }

    // ---------------------------------------------------------------- content pane

    public Container getContentPane() {
        return contentPane;
    }

    public void addComponent(Component cmp) {
        contentPane.addComponent(cmp);
    }

    public void addComponent(Object constraint, Component cmp) {
        contentPane.addComponent(constraint, cmp);
    }

    public void removeComponent(Component cmp) {
        contentPane.removeComponent(cmp);
    }

    public void removeAll() {
        contentPane.removeAll();
    }

    public int getComponentCount() {
        return contentPane.getComponentCount();
    }

    public Component getComponentAt(int index) {
        return contentPane.getComponentAt(index);
    }

    public int getComponentIndex(Component cmp) {
        return contentPane.getComponentIndex(cmp);
    }

    public Layout getLayout() {
        return contentPane.getLayout();
    }

    public void setLayout(Layout layout) {
        contentPane.setLayout(layout);
    }

    public void setScrollable(boolean scrollable) {
        contentPane.setScrollable(scrollable);
    }

    public void setScrollableY(boolean scrollable) {
        contentPane.setScrollableY(scrollable);
    }

    public boolean isScrollableY() {
        return contentPane.isScrollableY();
    }

    /** The background image of the form (stretched to the screen), or null for none. */
    public void setBgImage(Image img) {
        getUnselectedStyle().setBgImage(img);
        getSelectedStyle().setBgImage(img);
        repaint();
    }

    // ---------------------------------------------------------------- title

    public String getTitle() {
        return title.getText();
    }

    public Label getTitleComponent() {
        return title;
    }

    /** Shows the label in the title area instead of the title (the label may be shared by forms). */
    public void setTitleComponent(Label titleComponent) {
        synchronized (Display.LOCK) {
            int i = components.indexOf(title);
            if (i >= 0) {
                components.setElementAt(titleComponent, i);
            } else {
                components.insertElementAt(titleComponent, 0);
            }
            if (title.parent == this && title != titleComponent) {
                title.parent = null;
            }
            title = titleComponent;
            title.parent = this;
        }
        revalidate();
    }

    /** As setTitleComponent(Label); the transition is not played. */
    public void setTitleComponent(Label titleComponent, Transition t) {
        setTitleComponent(titleComponent);
    }

    // ---------------------------------------------------------------- commands

    public void addCommand(Command cmd) {
        synchronized (Display.LOCK) {
            if (cmd == null || commands.contains(cmd)) {
                return;
            }
            commands.addElement(cmd);
        }
        revalidate();
    }

    /** Takes every command out of the command bar (the back command stays the back command). */
    public void removeAllCommands() {
        synchronized (Display.LOCK) {
            commands.removeAllElements();
            softCommandIndex = 0;
        }
        revalidate();
    }

    public int getCommandCount() {
        return commands.size();
    }

    public Command getCommand(int index) {
        return (Command) commands.elementAt(index);
    }

    /** The command the back key fires (it is not added to the command bar by this). */
    public void setBackCommand(Command cmd) {
        backCommand = cmd;
    }

    public Command getBackCommand() {
        return backCommand;
    }

    public void addCommandListener(ActionListener l) {
        synchronized (commandListeners) {
            if (!commandListeners.contains(l)) {
                commandListeners.addElement(l);
            }
        }
    }

    /**
     * Fires a command: first the command's own actionPerformed, then every command listener of
     * the form, each with the same event (getCommand() is the command).
     */
    public void dispatchCommand(Command cmd, ActionEvent evt) {
        if (cmd == null) {
            return;
        }
        cmd.actionPerformed(evt);
        ActionListener[] ls;
        synchronized (commandListeners) {
            ls = new ActionListener[commandListeners.size()];
            commandListeners.copyInto(ls);
        }
        for (int i = 0; i < ls.length; i++) {
            ls[i].actionPerformed(evt);
        }
        repaint();
    }

    void fireCommand(Command cmd) {
        dispatchCommand(cmd, new ActionEvent(cmd));
    }

    /** The back key: fires the back command when there is one. */
    void handleBackKey() {
        if (backCommand != null) {
            fireCommand(backCommand);
        }
    }

    /**
     * Left soft key: fires the current command of the bar; with an empty bar, the back command
     * (the emulator's screen has no back key of its own).
     */
    void fireSoftCommand() {
        Command c = backCommand;
        synchronized (Display.LOCK) {
            if (!commands.isEmpty()) {
                c = (Command) commands.elementAt(Math.min(softCommandIndex, commands.size() - 1));
            }
        }
        if (c != null) {
            fireCommand(c);
        }
    }

    /** Right soft key: the next command of the bar becomes the current one. */
    void nextSoftCommand() {
        synchronized (Display.LOCK) {
            if (!commands.isEmpty()) {
                softCommandIndex = (softCommandIndex + 1) % commands.size();
            }
        }
        repaint();
    }

    /** The command whose cell in the command bar holds the screen point, or null. */
    Command commandAt(int px, int py) {
        synchronized (Display.LOCK) {
            int n = commands.size();
            if (n == 0 || barHeight <= 0) {
                return null;
            }
            int ax = getAbsoluteX();
            int top = getAbsoluteY() + height - barHeight;
            if (py < top || py >= top + barHeight || px < ax || px >= ax + width) {
                return null;
            }
            int cell = (px - ax) * n / width;
            return (Command) commands.elementAt(Math.min(cell, n - 1));
        }
    }

    /** Bounds of a command's cell on screen: {x, y, width, height}, or null when not shown. */
    public int[] getCommandBounds(Command cmd) {
        synchronized (Display.LOCK) {
            int i = commands.indexOf(cmd);
            int n = commands.size();
            if (i < 0 || barHeight <= 0) {
                return null;
            }
            int x0 = i * width / n;
            int x1 = (i + 1) * width / n;
            return new int[]{getAbsoluteX() + x0, getAbsoluteY() + height - barHeight, x1 - x0, barHeight};
        }
    }

    // ---------------------------------------------------------------- transitions

    /** Always null: this stand-in plays no transitions. */
    public Transition getTransitionInAnimator() {
        return null;
    }

    // ---------------------------------------------------------------- showing

    /** Makes this the form on the screen (laid out at the display's size) and paints it. */
    public void show() {
        Display.getInstance().setCurrent(this);
    }

    /** As show() (going back; no transition is played). */
    public void showBack() {
        Display.getInstance().setCurrent(this);
    }

    /** Called by Display when the form becomes current (under the lock). */
    void prepareToShow() {
        Display d = Display.getInstance();
        width = d.getDisplayWidth();
        height = d.getDisplayHeight();
        x = 0;
        y = 0;
        prepareToShowAtSize();
    }

    /** Lays out at the size set and settles the focus (under the lock). */
    void prepareToShowAtSize() {
        // A shared title component comes back to this form.
        title.parent = this;
        layoutForm0();
        if (focused != null && (!contentPane.contains(focused) || !focused.isFocusable())) {
            setFocusedInternal(null);
        }
        if (focused == null) {
            Vector v = focusables();
            if (!v.isEmpty()) {
                setFocusedInternal((Component) v.elementAt(0));
            }
        }
        layoutForm0();
    }

    // ---------------------------------------------------------------- layout

    /** The form is laid out at the size it has (the display size; a dialog's own size). */
    void layoutForm() {
        synchronized (Display.LOCK) {
            layoutForm0();
        }
        repaint();
    }

    public void revalidate() {
        layoutForm();
    }

    void layoutForm0() {
        Font f = font();
        int titleH = 0;
        if (title.hasContent() || (title.hasExplicitPreferredH() && title.getPreferredH() > 0)) {
            titleH = Math.min(height, title.getPreferredH() + title.margin(TOP) + title.margin(BOTTOM));
        }
        title.x = 0;
        title.y = 0;
        title.width = width;
        title.height = titleH;
        barHeight = 0;
        if (!commands.isEmpty() && softButtonStyle != null) {
            barHeight = f.getHeight() + softButtonStyle.getPadding(TOP)
                    + softButtonStyle.getPadding(BOTTOM) + 4;
        }
        contentPane.x = 0;
        contentPane.y = titleH;
        contentPane.width = width;
        contentPane.height = Math.max(0, height - titleH - barHeight);
        // Twice: text that wraps knows its width only after the first pass.
        contentPane.doLayout();
        contentPane.doLayout();
        if (focused != null && contentPane.contains(focused)) {
            contentPane.scrollToVisible(focused);
        }
    }

    protected Dimension calcPreferredSize() {
        Display d = Display.getInstance();
        return new Dimension(d.getDisplayWidth(), d.getDisplayHeight());
    }

    // ---------------------------------------------------------------- focus

    public Component getFocused() {
        return focused;
    }

    /** Gives the component the focus (painted in its selected style, keys go to it). */
    public void setFocused(Component cmp) {
        synchronized (Display.LOCK) {
            setFocusedInternal(cmp);
            if (cmp != null && contentPane.contains(cmp)) {
                contentPane.scrollToVisible(cmp);
            }
        }
        repaint();
    }

    private void setFocusedInternal(Component cmp) {
        if (focused == cmp) {
            if (cmp != null && !cmp.hasFocus()) {
                cmp.setFocus(true);
            }
            return;
        }
        if (focused != null) {
            focused.setFocus(false);
        }
        focused = cmp;
        if (cmp != null) {
            cmp.setFocus(true);
        }
    }

    /** The focusable components of the content pane, in order. */
    Vector focusables() {
        Vector v = new Vector();
        contentPane.collectFocusables(v);
        return v;
    }

    /**
     * Moves the focus to the next (dir 1) or previous (dir -1) focusable component after from.
     * With none that way, the content scrolls a little that way instead.
     */
    void moveFocus(int dir, Component from) {
        Component target = null;
        synchronized (Display.LOCK) {
            Vector v = focusables();
            int i = from == null ? -1 : v.indexOf(from);
            int next;
            if (i < 0) {
                next = dir > 0 ? 0 : v.size() - 1;
            } else {
                next = i + dir;
            }
            if (next >= 0 && next < v.size()) {
                target = (Component) v.elementAt(next);
            } else {
                contentPane.scrollBy(dir * font().getHeight() * 3);
            }
        }
        if (target != null) {
            setFocused(target);
        } else {
            repaint();
        }
    }

    /** A component left the form: it loses the focus (called under the lock). */
    void componentRemoved(Component cmp) {
        if (focused == null) {
            return;
        }
        Component c = focused;
        while (c != null) {
            if (c == cmp) {
                setFocusedInternal(null);
                return;
            }
            c = c.parent;
        }
    }

    // ---------------------------------------------------------------- hit test and painting

    /** The component at the screen point: the deepest, or its nearest focusable parent. */
    Component componentForPointer(int px, int py) {
        synchronized (Display.LOCK) {
            Component hit = null;
            if (contentPane.contains(px, py)) {
                hit = contentPane.componentAtScreen(px, py);
            } else if (title.parent == this && title.contains(px, py)) {
                hit = title;
            }
            if (hit == null || hit.isFocusable()) {
                return hit;
            }
            Component c = hit.parent;
            while (c != null && c != this && c != contentPane) {
                if (c.isFocusable()) {
                    return c;
                }
                c = c.parent;
            }
            return hit;
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        paintCommandBar(g);
    }

    private void paintCommandBar(Graphics g) {
        int n = commands.size();
        if (n == 0 || barHeight <= 0) {
            return;
        }
        Font f = font();
        int top = height - barHeight;
        Style s = softButtonStyle;
        fillRect(g, 0, top, width, barHeight, s.getBgColor(),
                s.getBgTransparency() > 0 ? s.getBgTransparency() : 255);
        g.setFont(f);
        for (int i = 0; i < n; i++) {
            Command c = (Command) commands.elementAt(i);
            int x0 = i * width / n;
            int x1 = (i + 1) * width / n;
            Style cs = (i == softCommandIndex && n > 1) ? softButtonSelectedStyle : softButtonStyle;
            if (cs != s && cs.getBgTransparency() > 0) {
                fillRect(g, x0, top, x1 - x0, barHeight, cs.getBgColor(), cs.getBgTransparency());
            }
            String name = c.getCommandName() == null ? "" : c.getCommandName();
            int cx = g.getClipX();
            int cy = g.getClipY();
            int cw = g.getClipWidth();
            int ch = g.getClipHeight();
            g.clipRect(x0 + 1, top, x1 - x0 - 2, barHeight);
            g.setColor(cs.getFgColor() & 0xffffff);
            int tw = f.stringWidth(name);
            g.drawString(name, x0 + Math.max(1, (x1 - x0 - tw) / 2), top + (barHeight - f.getHeight()) / 2,
                    Graphics.TOP | Graphics.LEFT);
            g.setClip(cx, cy, cw, ch);
            if (i > 0) {
                g.setColor(s.getFgColor() & 0xffffff);
                g.drawLine(x0, top + 2, x0, top + barHeight - 3);
            }
        }
    }
}
